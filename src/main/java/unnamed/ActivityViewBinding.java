package unnamed;

/**
 * The views of a full-screen activity layout, bound once after inflation. Each screen puts its
 * own views in these slots: for the flashlight, forgetting is the light image, leaveCallbacks
 * the brightness cover and slots the install group; for the force-update screen, forgetting is
 * the cancel button and sortIndices the update message.
 */
public final class ActivityViewBinding {
    public Object rootView;
    public Object forgetting;
    public Object autoMetadata;
    public Object leaveCallbacks;
    public Object sortKeys;
    public Object sortIndices;
    public Object slots;
    public Object groupSlots;
    public Object pendingFuture;
    public Object pendingRemovals;
}
