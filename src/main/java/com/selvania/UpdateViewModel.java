/*
 * Bundles five observable values; ViewUtils posts a newer update's name to versionData and its
 * message to messageData, and the home screen reads service and connection state from here.
 */
package com.selvania;

/** State of the home screen: the service, its permission and the app's update. */
public final class UpdateViewModel {
    public final LiveDataValue permissionState = new LiveDataValue();
    public final LiveDataValue serviceState = new LiveDataValue();
    public final LiveDataValue stateData = new LiveDataValue();
    public final LiveDataValue versionData = new LiveDataValue();
    public final LiveDataValue messageData = new LiveDataValue();
}
