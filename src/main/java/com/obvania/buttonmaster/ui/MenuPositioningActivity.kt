/*
 * Lets the user place a menu for one item by moving a crosshair, showing the crosshair's on-screen
 * centre and a wireframe of the menu around it. onCreate has to finish first: it binds the views,
 * reads the item id, type and folder flag from the intent, loads the stored position for the
 * current orientation, and installs the touch, click and window-insets listeners.
 * postPositionUpdate moves the crosshair through setFramePosition, which clamps it inside the root
 * layout, refreshes the coordinate text and calls layoutCrosshair to fit the wireframe into the
 * area left free by the inset fields. postPositionUpdate keeps at most one pending repeat runnable
 * per shared reference.
 */
package com.obvania.buttonmaster.ui

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.math.max
import unnamed.AppHelper
import unnamed.DimenIds
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.DebugLog
import unnamed.ActionMenuRepository
import androidx.core.view.ViewCompat
import unnamed.LogEventBuilder
import unnamed.ViewFinder
import unnamed.DispatchRunnable2
import unnamed.ActivityActionListener
import unnamed.RepeatTouchListener
import unnamed.DispatchTouchListener
import unnamed.PositioningInsetsListener
import unnamed.RepeatMoveRunnable

class MenuPositioningActivity : BaseActivity() {
    /**
     * Assigned in onCreate only after every required view is found; if one is missing it stays
     * unset.
     */
    lateinit var binding: LogEventBuilder
    var dragStartX = 0f
    var dragStartY = 0f
    /**
     * -1 means no item was passed, and onCreate then finishes the activity.
     */
    var itemId: Long = -1
    /**
     * When true, layoutCrosshair always centres the wireframe horizontally.
     */
    var folder: Boolean = false
    /**
     * Defaults to 1 when the intent lacks the extra; 1 and 37 change the top bound and drop the
     * margins in layoutCrosshair, and 17 forces horizontal centring.
     */
    var fromType: Int = 1
    
    /**
     * Int.MIN_VALUE marks a margin or padding that has not been captured yet; onCreate records the
     * layout's values only while a field still holds it.
     */
    var headerTopMargin = Int.MIN_VALUE
    var headerStartMargin = Int.MIN_VALUE
    var headerEndMargin = Int.MIN_VALUE
    var panelTopMargin = Int.MIN_VALUE
    var panelBottomMargin = Int.MIN_VALUE
    var panelEndMargin = Int.MIN_VALUE
    var buttonPaddingLeft = Int.MIN_VALUE
    var buttonPaddingTop = Int.MIN_VALUE
    var buttonPaddingRight = Int.MIN_VALUE
    var buttonPaddingBottom = Int.MIN_VALUE
    /**
     * Used only for type 1, where it is one candidate for the top bound of the wireframe area.
     */
    var maxBottomInset = 0

    /**
     * Subtracted from the root size in layoutCrosshair to get the area the wireframe may occupy.
     */
    var bottomInset = 0
    var leftInset = 0
    var rightInset = 0

    fun validateFromType() {
        when (fromType) {
            1,
            17,
            37 -> {
            }

            else -> fromType.toString()
        }
    }

    /**
     * Adds the root's on-screen position to the container's x and y inside the root plus half its
     * size, so root at (0, 24) and a 48×48 container at (100, 200) give (124, 248).
     */
    fun getFrameCenter(): Pair<Float, Float> {
        val location = IntArray(2)
        binding.rootLayout.getLocationOnScreen(location)
        val rootX = location[0]
        val rootY = location[1]
        return Pair(
            rootX + binding.crosshairContainer.x + binding.crosshairContainer.width / 2f,
            rootY + binding.crosshairContainer.y + binding.crosshairContainer.height / 2f
        )
    }

    // Moves the crosshair by the given offset, kept inside the root layout.
    fun setFramePosition(deltaX: Float, deltaY: Float) {
        val targetX = binding.crosshairContainer.x + deltaX
        val targetY = binding.crosshairContainer.y + deltaY
        // Clamping happens before the assignment, and the text and wireframe are updated after it,
        // because both read the new centre through getFrameCenter.
        val clampedPosition = clampPosition(binding.rootLayout, binding.crosshairContainer, targetX, targetY)
        val clampedX = clampedPosition.first
        val clampedY = clampedPosition.second
        binding.crosshairContainer.x = clampedX
        binding.crosshairContainer.y = clampedY
        updateCoordinatesText()
        layoutCrosshair()
    }

    fun updateCoordinatesText() {
        // toInt truncates toward zero, so a centre of 123.9 shows as 123; digits follow the
        // default locale.
        val (centerX, centerY) = getFrameCenter()
        (binding.coordinatesText as TextView).text = String.format(
            Locale.getDefault(), "X: %d, Y: %d", centerX.toInt(), centerY.toInt()
        )
    }

    // Places the menu wireframe around the crosshair within the free area between the insets.
    fun layoutCrosshair() {
        val icon = binding.menuWireframe
        // Before its first layout the wireframe has zero size, so nothing is moved until a later
        // call finds it measured and visible.
        if (icon.visibility != View.VISIBLE || icon.width <= 0 || icon.height <= 0) return
        val center = getFrameCenter()
        val centerX = center.first
        val centerY = center.second
        val parent = binding.rootLayout
        val orientation = resources.configuration.orientation
        // Type 37 bounds the top with getStatusBarHeight(true), type 1 with the largest of
        // maxBottomInset and both status-bar heights, and every other type with
        // getStatusBarHeight(false).
        val forceLandscapeOverlayTopBound = fromType == 37
        val fromDefaultType = fromType == 1
        val forceTopBoundOverlayTopBound =
            forceLandscapeOverlayTopBound || fromDefaultType
        val size = Point(parent.width, parent.height)
        val parentWidth = size.x.toFloat()
        val parentHeight = size.y.toFloat()
        val safeTop = when {
            forceLandscapeOverlayTopBound -> AppHelper.getStatusBarHeight(
                true
            ).toFloat()

            fromDefaultType -> max(
                maxBottomInset.toFloat(), max(
                    AppHelper.getStatusBarHeight(false).toFloat(),
                    AppHelper.getStatusBarHeight(true).toFloat()
                )
            )

            else -> AppHelper.getStatusBarHeight(false).toFloat()
        }
        val availableWidth = parentWidth - rightInset - leftInset
        val availableHeight = parentHeight - safeTop - bottomInset
        val iconHeight = icon.height.toFloat()
        val iconWidth = icon.width.toFloat()
        // Types 1 and 37 let the wireframe touch the edges of the free area; other types keep
        // margin_medium away from them.
        val verticalMargin = if (forceTopBoundOverlayTopBound) 0 else resources.getDimensionPixelSize(
            DimenIds.margin_medium
        )
        val horizontalMargin = if (forceTopBoundOverlayTopBound) 0 else resources.getDimensionPixelSize(
            DimenIds.margin_medium
        )
        // Vertical positions from here on are measured from safeTop, so 0 is the top of the free
        // area.
        val relativeCenterY = centerY - safeTop
        val halfIconHeight = iconHeight / 2f
        val iconTopY = relativeCenterY - halfIconHeight
        val iconBottomY = relativeCenterY + halfIconHeight
        // The bias is the wireframe's top edge as a fraction of its free travel, availableHeight −
        // iconHeight. With 1000 free, a 200-high wireframe and margin 16, a relative centre of 150
        // gives (250 − 200) / 800 = 0.0625 and keeps the wireframe where it is, while a centre of
        // 50 pokes above the margin and gives 16 / 800 = 0.02, putting the top edge at 16. The
        // first case also stops the later divisions from using a zero or negative range.
        val verticalBias = when {
            availableHeight <= iconHeight -> 0f
            iconTopY < verticalMargin ->
                verticalMargin / (availableHeight - iconHeight)

            iconBottomY > availableHeight - verticalMargin ->
                (availableHeight - iconHeight - verticalMargin) / (availableHeight - iconHeight)

            else ->
                (iconBottomY - iconHeight) / (availableHeight - iconHeight)
        }.coerceIn(0f, 1f)
        // Converts the bias back to an absolute centre Y in the same frame as centerY: travel ×
        // bias + half height + safeTop. With no room the bias is 0 and the top edge sits at
        // safeTop.
        val targetTop =
            (availableHeight - iconHeight) * verticalBias + halfIconHeight + safeTop
        // Folders and type 17 are always centred horizontally. Otherwise X is measured from
        // leftInset, the same origin that line 179 adds back. When the icon is wider than the
        // free width it is centred, not pinned.
        val horizontalBias = (if (!folder && fromType != 17) {
            // Example: free width 1080, a 400-wide wireframe, margin 16 and relative centre 1000
            // give a right edge of 1200, past 1064, so the bias is (1080 − 16 − 400) / 680 ≈
            // 0.976.
            val relativeCenterX = centerX - leftInset
            val halfIconWidth = iconWidth / 2f
            val iconLeftX = relativeCenterX - halfIconWidth
            val iconRightX = relativeCenterX + halfIconWidth
            when {
                availableWidth <= iconWidth -> 0.5f
                iconLeftX < horizontalMargin -> horizontalMargin / (availableWidth - iconWidth)
                iconRightX > availableWidth - horizontalMargin ->
                    (availableWidth - horizontalMargin - iconWidth) / (availableWidth - iconWidth)

                else -> iconLeftX / (availableWidth - iconWidth)
            }
        } else {
            0.5f
        }).coerceIn(0f, 1f)

        // Each translation is the target centre minus the crosshair centre. The wireframe
        // therefore lands on the target only while its untranslated position is centred on the
        // crosshair. For the width example above, 200 + 664 + 0 − 1000 = −136 moves its centre to
        // 864, so its right edge sits at 1064.
        icon.translationX = iconWidth / 2f + (availableWidth - iconWidth) * horizontalBias + leftInset - centerX
        icon.translationY = targetTop - centerY
        validateFromType()
        String.format("%.3f", horizontalBias)
        String.format("%.3f", verticalBias)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutRes.activity_positioning, null, false)
        // Holds the id being looked up. A failed lookup leaves run early with it still set, and
        // the report after the block then names the first missing view.
        var missingId = IdRes.btn_dpad_down
        run {
            val dpadDownButton = ViewFinder.findChildViewById(missingId, view) as ImageButton? ?: return@run
            missingId = IdRes.btn_dpad_left
            val dpadLeftButton = ViewFinder.findChildViewById(missingId, view) as ImageButton? ?: return@run
            missingId = IdRes.btn_dpad_right
            val dpadRightButton = ViewFinder.findChildViewById(missingId, view) as ImageButton? ?: return@run
            missingId = IdRes.btn_dpad_up
            val dpadUpButton = ViewFinder.findChildViewById(missingId, view) as ImageButton? ?: return@run
            missingId = IdRes.button_layout
            // Looked up only to require that the view exists; the result is not kept.
            ViewFinder.findChildViewById(missingId, view) as LinearLayout? ?: return@run
            missingId = IdRes.cancel_button
            val cancelButton = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@run
            // Optional: missingId is not updated and a null result does not stop setup.
            val controlsGuideline = ViewFinder.findChildViewById(IdRes.controls_guideline, view) as Guideline?
            missingId = IdRes.coordinates_card
            ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = IdRes.coordinates_text
            val coordinatesText = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = IdRes.crosshair_container
            val crosshairContainer = ViewFinder.findChildViewById(missingId, view) as FrameLayout? ?: return@run
            missingId = IdRes.crosshair_icon
            val crosshairIcon = ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = IdRes.dpad_panel
            ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = IdRes.header_layout
            ViewFinder.findChildViewById(missingId, view) as MaterialCardView? ?: return@run
            missingId = IdRes.instruction_text
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = IdRes.menu_wireframe
            val menuWireframe = ViewFinder.findChildViewById(missingId, view) ?: return@run
            // Optional like the guideline; this lookup never ends setup.
            ViewFinder.findChildViewById(IdRes.right_controls_panel, view) as ConstraintLayout?
            missingId = IdRes.save_button
            val saveButton = ViewFinder.findChildViewById(missingId, view) as MaterialButton? ?: return@run
            missingId = IdRes.title_text
            ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run

            // The inflated root must be a ConstraintLayout, or the cast throws.
            val constraintLayout = view as ConstraintLayout
            binding = LogEventBuilder(
                constraintLayout, dpadDownButton, dpadLeftButton, dpadRightButton, dpadUpButton,
                cancelButton,
                coordinatesText, crosshairContainer, crosshairIcon, menuWireframe, saveButton
            )
            setContentView(constraintLayout)

            itemId = intent.getLongExtra("id", -1L)
            folder = intent.getBooleanExtra("folder", false)
            fromType = intent.getIntExtra("extra_from_type", 1)
            // Without an item id nothing else is set up: no stored position, listeners or inset
            // handling.
            if (itemId == -1L) {
                finish()
                return
            }

            // The repository is keyed by the item id, and the stored point depends on the current
            // orientation.
            val preferences = ActionMenuRepository(itemId)
            val point = preferences.getCustomPosition(resources.configuration.orientation)

            validateFromType()
            Objects.toString(point)
            // Posting defers the work until the crosshair container's queue runs, after the view
            // is attached, rather than running it inside onCreate.
            binding.crosshairContainer.post(DispatchRunnable2(this, point, preferences, 19))

            // Clearing the click listener leaves the crosshair's touches to the dispatch listener
            // alone.
            binding.crosshairIcon.setOnClickListener(null)
            binding.crosshairIcon.setOnTouchListener(DispatchTouchListener(this, 4))

            val handler = Handler(Looper.getMainLooper())
            // One reference shared by all four D-pad buttons, so a new press can cancel whichever
            // repeat is still pending.
            val ref = Ref.ObjectRef<Runnable?>()
            val repeatTouchListener = RepeatTouchListener(this, ref, handler, 0)
            binding.dpadUpButton.setOnTouchListener(repeatTouchListener)
            binding.dpadDownButton.setOnTouchListener(repeatTouchListener)
            binding.dpadLeftButton.setOnTouchListener(repeatTouchListener)
            binding.dpadRightButton.setOnTouchListener(repeatTouchListener)

            binding.saveButton.setOnClickListener(ActivityActionListener(this, 0))
            binding.cancelButton.setOnClickListener(ActivityActionListener(this, 1))

            // Fetched again because the binding does not hold these views; the right controls
            // panel may be absent.
            val headerLayout = binding.rootLayout.findViewById<View>(IdRes.header_layout)
            val buttonLayout = binding.rootLayout.findViewById<View>(IdRes.button_layout)
            val rightControlsPanel = binding.rootLayout.findViewById<View?>(IdRes.right_controls_panel)
            val headerParams = headerLayout.layoutParams as? ViewGroup.MarginLayoutParams
            // Captured only while still at the sentinel, so a later capture cannot overwrite the
            // layout's original values.
            if (headerParams != null && headerTopMargin == Int.MIN_VALUE) {
                headerTopMargin = headerParams.topMargin
                headerStartMargin = headerParams.marginStart
                headerEndMargin = headerParams.marginEnd
            }
            val panelParams = rightControlsPanel?.layoutParams as? ViewGroup.MarginLayoutParams
            if (panelParams != null && panelTopMargin == Int.MIN_VALUE) {
                panelTopMargin = panelParams.topMargin
                panelBottomMargin = panelParams.bottomMargin
                panelEndMargin = panelParams.marginEnd
            }
            // buttonPaddingBottom alone stands for all four paddings, which are always set
            // together.
            if (buttonPaddingBottom == Int.MIN_VALUE) {
                buttonPaddingLeft = buttonLayout.paddingLeft
                buttonPaddingTop = buttonLayout.paddingTop
                buttonPaddingRight = buttonLayout.paddingRight
                buttonPaddingBottom = buttonLayout.paddingBottom
            }
            // The listener receives the original params and views; requestApplyInsets then asks
            // for an insets pass so it runs without waiting for the next inset change.
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.rootLayout,
                PositioningInsetsListener(this, headerParams, headerLayout, rightControlsPanel, panelParams, buttonLayout)
            )
            ViewCompat.requestApplyInsets(binding.rootLayout)
            return
        }
        // Reached only when a required view is missing; the content view is then never set and no
        // listeners are installed.
        DebugLog.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun clampPosition(
            parent: View,
            target: View,
            x: Float,
            y: Float
        ): Pair<Float, Float> {
            // The target may range from the parent's start and top padding to its size minus end
            // or bottom padding and the target's size. A 48-wide target in a 1080-wide parent with
            // no padding gives x in [0, 1032]. If the target is larger than that space, maxX falls
            // below minX and coerceIn throws IllegalArgumentException.
            val maxX: Float = (parent.width - parent.paddingEnd - target.width).toFloat()
            val maxY: Float = (parent.height - parent.paddingBottom - target.height).toFloat()
            val minX: Float = parent.paddingStart.toFloat()
            val minY: Float = parent.paddingTop.toFloat()

            val clampedX = x.coerceIn(minX, maxX)
            val clampedY = y.coerceIn(minY, maxY)
            return Pair(clampedX, clampedY)
        }

        @JvmStatic
        fun postPositionUpdate(
            ref: Ref.ObjectRef<Runnable?>,
            activity: MenuPositioningActivity,
            mainHandler: Handler,
            x: Float,
            y: Float
        ) {
            // The old runnable is removed before the reference is replaced, because once replaced
            // it can no longer be found and cancelled.
            val runnable = ref.element
            if (runnable != null) {
                mainHandler.removeCallbacks(runnable)
            }
            ref.element = RepeatMoveRunnable(activity, x, y, mainHandler)
            // The step is applied at once, and the new runnable is posted to run 400 ms later.
            activity.setFramePosition(x, y)
            val runnableToPost = ref.element
            mainHandler.postDelayed(runnableToPost!!, 400)
        }
    }
}
