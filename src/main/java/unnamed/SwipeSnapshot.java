/*
 * Captures an item's size, id, bounds and an offset within the item. It is built from raw values,
 * from a RecyclerView holder, or by carrying an existing snapshot over to another holder.
 */
package unnamed;

import android.graphics.Rect;

public final class SwipeSnapshot {
    public final long itemId;
    public final int width;
    public final int height;
    /**
     * Holds an ItemPositionInfo from the first constructor or a Rect from the other two. The third
     * constructor casts the source's bounds to Rect, so that source must hold a Rect.
     */
    public final Object bounds;
    public final int offsetX;
    public final int offsetY;

    public SwipeSnapshot(ItemPositionInfo positionInfo, int width, int height, int offsetX, int offsetY, long itemId) {
        this.bounds = positionInfo;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.itemId = itemId;
    }

    public SwipeSnapshot(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int offsetX, int offsetY) {
        this.width = viewHolder.itemView.getWidth();
        this.height = viewHolder.itemView.getHeight();
        this.itemId = viewHolder.getItemId();
        // Offsets arrive in parent coordinates and become item-local; for example, 350 with an
        // item left of 300 gives 50.
        this.offsetX = offsetX - viewHolder.itemView.getLeft();
        this.offsetY = offsetY - viewHolder.itemView.getTop();
        this.bounds = new Rect();
        // Bounds are copied before resetHolder runs on the same holder.
        ViewHolderUtils.copyBounds((Rect) this.bounds, viewHolder.itemView);
        ViewHolderUtils.resetHolder(viewHolder);
    }

    public SwipeSnapshot(
            SwipeSnapshot other,
            androidx.recyclerview.widget.RecyclerView.ViewHolder target
    ) {
        this.itemId = other.itemId;
        this.width = target.itemView.getWidth();
        this.height = target.itemView.getHeight();
        this.bounds = new Rect((Rect) other.bounds);
        ViewHolderUtils.resetHolder(target);
        final float halfWidth = other.width * 0.5f;
        final float halfHeight = other.height * 0.5f;
        final float halfTargetWidth = width * 0.5f;
        final float halfTargetHeight = height * 0.5f;
        // The offset is kept relative to the item's centre. For example, a source 200 wide with
        // offsetX 150 and a target 100 wide give 150 - 100 + 50 = 100, which is not below 100, so
        // offsetX falls back to the centre, 50.
        float offsetX = (float) other.offsetX - halfWidth;
        float offsetY = (float) other.offsetY - halfHeight;
        offsetX += halfTargetWidth;
        offsetY += halfTargetHeight;
        this.offsetX = (int) ((offsetX >= 0.0f && offsetX < width) ? offsetX : halfTargetWidth);
        this.offsetY = (int) ((offsetY >= 0.0f && offsetY < height) ? offsetY : halfTargetHeight);
    }
}
