// Stand-in for the cn.everphoto moments SDK: the moments engine. No photo library is scanned
// here, so there are no moments and a moment has no templates.
package cn.everphoto.moment;

import cn.everphoto.moment.model.MomentInfo;
import cn.everphoto.moment.template.MomentTemplate;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public final class MomentManager {
    private static final MomentManager INSTANCE = new MomentManager();

    public static MomentManager getInstance() {
        return INSTANCE;
    }

    /** The moments found in the user's photos, newest first. */
    public Observable<List<MomentInfo>> queryMoments() {
        return Observable.just(Collections.<MomentInfo>emptyList());
    }

    public Observable<Templates> queryMomentTemplates(String momentId) {
        return Observable.just(new Templates(Collections.emptyList()));
    }

    /** The templates of a moment. */
    public static final class Templates {
        private final List<MomentTemplate> templates;

        Templates(List<MomentTemplate> templates) {
            this.templates = templates;
        }

        public List<MomentTemplate> getTemplates() {
            return templates;
        }
    }
}
