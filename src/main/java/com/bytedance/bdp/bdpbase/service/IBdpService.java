package com.bytedance.bdp.bdpbase.service;

/**
 * The type every mini-app platform service interface extends; BdpServiceInfo names one.
 */
public interface IBdpService {
}
