// Stand-in for the cn.everphoto moments SDK: a prepared template of a moment.
package cn.everphoto.template.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class EpTemplate implements Serializable {
    private final long templateId;
    private final List<SegmentInfo> segmentInfoS;

    public EpTemplate(long templateId) {
        this(templateId, Collections.<SegmentInfo>emptyList());
    }

    public EpTemplate(long templateId, List<SegmentInfo> segmentInfoS) {
        this.templateId = templateId;
        this.segmentInfoS = segmentInfoS;
    }

    public long getTemplateId() {
        return templateId;
    }

    /** The moment's media for the template's slots, by the slot's material id. */
    public List<SegmentInfo> getSegmentInfoS() {
        return segmentInfoS;
    }

    /** One slot's media: the file of the moment that fills the slot of the given material id. */
    public static class SegmentInfo implements Serializable {
        private final String materialId;
        private final String path;

        public SegmentInfo(String materialId, String path) {
            this.materialId = materialId;
            this.path = path;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getPath() {
            return path;
        }
    }
}
