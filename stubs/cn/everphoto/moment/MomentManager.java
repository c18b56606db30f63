// Stand-in for the cn.everphoto moments SDK: the moments engine. It scans no photo library; the
// moments it has made are kept in its store, the file everphoto/moments.json in the app's files
// folder (a JSON array of moments: id, title, cover, effect_id, extra, and the templates matched to
// the moment, each a template_id and a title). No store means no moments.
package cn.everphoto.moment;

import android.app.Application;

import cn.everphoto.moment.model.MomentInfo;
import cn.everphoto.moment.template.MomentTemplate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MomentManager {
    private static final MomentManager INSTANCE = new MomentManager();

    public static MomentManager getInstance() {
        return INSTANCE;
    }

    /** The engine's store of moments, in the files folder of the running app. */
    public static File storeFile() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new File(app.getFilesDir(), "everphoto/moments.json");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The moments found in the user's photos, newest first. */
    public Observable<List<MomentInfo>> queryMoments() {
        return Observable.fromCallable(() -> {
            List<MomentInfo> moments = new ArrayList<>();
            JSONArray stored = readStore();
            for (int i = 0; i < stored.length(); i++) {
                JSONObject moment = stored.getJSONObject(i);
                moments.add(new MomentInfo(moment.getString("id"), moment.optString("title"),
                        moment.optString("cover", null), moment.optString("effect_id", null), moment.optString("extra", null)));
            }
            return moments;
        });
    }

    /** The templates matched to the moment of this id (none for a moment the engine does not know). */
    public Observable<Templates> queryMomentTemplates(String momentId) {
        return Observable.fromCallable(() -> {
            List<MomentTemplate> templates = new ArrayList<>();
            JSONArray stored = readStore();
            for (int i = 0; i < stored.length(); i++) {
                JSONObject moment = stored.getJSONObject(i);
                JSONArray matched = moment.optJSONArray("templates");
                if (moment.getString("id").equals(momentId) && matched != null) {
                    for (int j = 0; j < matched.length(); j++) {
                        JSONObject template = matched.getJSONObject(j);
                        templates.add(new MomentTemplate(template.getLong("template_id"), template.optString("title")));
                    }
                }
            }
            return new Templates(templates);
        });
    }

    private static JSONArray readStore() throws Exception {
        File store = storeFile();
        return store.isFile() ? new JSONArray(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8)) : new JSONArray();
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
