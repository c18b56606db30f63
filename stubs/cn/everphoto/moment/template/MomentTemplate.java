// Stand-in for the cn.everphoto moments SDK: a template a moment can be made into.
package cn.everphoto.moment.template;

import java.io.Serializable;

public class MomentTemplate implements Serializable {
    private final long templateId;
    private final String title;

    public MomentTemplate(long templateId, String title) {
        this.templateId = templateId;
        this.title = title;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }
}
