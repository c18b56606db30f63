// Stand-in for the cn.everphoto moments SDK: a prepared template of a moment.
package cn.everphoto.template.model;

import java.io.Serializable;

public class EpTemplate implements Serializable {
    private final long templateId;

    public EpTemplate(long templateId) {
        this.templateId = templateId;
    }

    public long getTemplateId() {
        return templateId;
    }
}
