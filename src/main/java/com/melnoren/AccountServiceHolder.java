package com.melnoren;

import account.ProfileApi;

/**
 * Holds the network API service.
 */
public class AccountServiceHolder {

    /**
     * API that UserInfoRequest uses to fetch basic user info.
     */
    public final ProfileApi service;

    public AccountServiceHolder(ProfileApi service) {
        this.service = service;
    }
}
