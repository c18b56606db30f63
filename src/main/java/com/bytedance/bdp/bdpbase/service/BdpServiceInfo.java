/*
 * Pairs an IBdpService implementation class with an optional description. setDesc returns this so
 * it can be chained after the constructor, and toString prints the class name and description
 * together.
 */
package com.bytedance.bdp.bdpbase.service;

public class BdpServiceInfo {
    private Class<? extends IBdpService> service;
    private String desc;

    public BdpServiceInfo(Class<? extends IBdpService> service) {
        this.service = service;
    }

    public Class<? extends IBdpService> getService() {
        return this.service;
    }

    public String getDesc() {
        return this.desc;
    }

    public BdpServiceInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BdpServiceInfo{name=");
        // A null service class passed to the constructor makes this throw NullPointerException.
        sb.append(this.service.getName());
        sb.append(", desc='");
        // A description never set prints as the text null.
        sb.append(this.desc);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
