/*
 * Declares DonationInteractor with no members, so implementing it adds only a type.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.donation

interface DonationInteractor
