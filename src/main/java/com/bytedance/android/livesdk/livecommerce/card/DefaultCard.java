/*
 * Declares no members of its own, so all its behavior comes from CardBase.
 */
package com.bytedance.android.livesdk.livecommerce.card;

public class DefaultCard extends CardBase {
}
