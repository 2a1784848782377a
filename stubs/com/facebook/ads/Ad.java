// Stand-in for Meta's Audience Network SDK, which is not rebuilt here: there is no ad server.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy and getPlacementId.
 */
public interface Ad {
}
