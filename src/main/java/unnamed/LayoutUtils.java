/*
 * Static helpers for text layout and coroutines. RememberTextSelectionState is a Compose-style
 * function body: it packs per-parameter change flags into a dirty bitmask and then either skips or
 * fills defaults. Defaults are a saveable holder, zero padding, remembered selection and focus
 * states and a layout default style and orientation. It then remembers a callback keyed on
 * anchorRect and orientation, delegates to InnerLayout.compose and registers a RestartBlock for
 * recomposition. awaitAll waits on a collection of Deferred values. getOffsetForHorizontal walks a
 * line's bidi runs to find the first or last text segment whose span satisfies a predicate against
 * a rectangle, and reads packed edge pairs through getRightEdge.
 */
package unnamed;

import androidx.compose.ui.text.android.TextLayout;
import android.graphics.RectF;
import android.text.Layout;

import java.text.Bidi;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

public abstract class LayoutUtils {

    public static final void RememberTextSelectionState(
            LayoutScopeSafeOffsets anchorRect, Modifier anchorResolver,
            HolderWrapper value, ContentPadding key, TextStyleHolder valueVector,
            Orientation onValueChange, TextSelectionState onRequest,
            boolean onDismiss, FocusRequesterState tint, Function1 slot,
            Composer background, int $changed, int $default) {
        // Opens a restart group that endRestartGroup must close on every path, including the skip
        // path.
        background.startRestartGroup(-2072102870);
        int dirty;
        // Each parameter owns a three-bit slot in dirty, and 4 marks it changed while 2 marks it
        // unchanged. A slot the caller already filled in $changed is kept, so for example
        // anchorRect is only compared when $changed has no bits in 0x6.
        if (($changed & 6) == 0) {
            dirty = (background.changed(anchorRect) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= background.changed(anchorResolver) ? 32 : 16;
        }
        // The value slot is marked 0x80 without any comparison.
        if (($changed & 0x180) == 0) {
            dirty |= 0x80;
        }
        // Bit 8 of $default means the key argument was omitted; its slot is then marked 0xc00 and
        // a zero padding replaces it once defaults are computed.
        int keyDefault = $default & 8;
        ContentPadding padding;
        if (keyDefault != 0) {
            dirty |= 0xc00;
            padding = key;
        } else {
            padding = key;
            if (($changed & 0xc00) == 0) {
                dirty |= background.changed(key) ? 2048 : 1024;
            }
        }
        // The style, selection, dismiss and focus slots get fixed bit patterns chosen only by what
        // $changed already holds, never by comparing values.
        int dirtyStyle = dirty | 0x6000;
        if (($changed & 0x30000) == 0) {
            dirtyStyle = 0x16000 | dirty;
        }
        int dirtyState = 0x180000 | dirtyStyle;
        if ((0xc00000 & $changed) == 0) {
            dirtyState = 0x580000 | dirtyStyle;
        }
        int dirtyAll = (0x30000000 & $changed) == 0 ? 0x16000000 | dirtyState : 0x6000000 | dirtyState;
        int dirtySlot;
        // The slot lambda is compared by instance and tracked in its own small mask, which is
        // later passed as the callee's second change int.
        if (background.changedInstance(slot)) {
            dirtySlot = 4;
        } else {
            dirtySlot = 2;
        }
        HolderWrapper holder;
        TextStyleHolder style;
        FocusRequesterState focusState;
        TextSelectionState selectionState;
        Orientation orientation;
        // The body is skipped only when the masked dirty bits match the all-unchanged pattern, the
        // lambda's bits read 2 and shouldExecute allows skipping.
        if (background.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (dirtySlot & 3) != 2)) {
            background.startDefaults();
            Sentinel empty = Sentinels.EMPTY;
            int dirtyMasked;
            int noChange;
            // If the caller says defaults were already resolved and they are still valid, the
            // passed values are reused; otherwise each defaulted parameter is rebuilt below.
            if (($changed & 1) != 0 && !background.getDefaultsInvalid()) {
                background.skipToGroupEnd();
                orientation = onValueChange;
                focusState = tint;
                dirtyMasked = dirtyAll & 0x8e38fc7f;
                noChange = 0;
                style = valueVector;
                selectionState = onRequest;
                holder = value;
            } else {
                StateHolder defaultHolder = StateHolders.DEFAULT;
                Object[] inputs = new Object[0];
                StateSaver saver = HolderWrapper.SAVER;
                // The provider is recreated when either changedInt reports a change or nothing is
                // remembered yet, and it serves as the initializer that rememberSaveable runs with
                // HolderWrapper.SAVER.
                boolean invalid = background.changedInt(0) | background.changedInt(0);
                Object cached = background.rememberedValue();
                if (invalid || cached == empty) {
                    cached = new IndexedProvider(0, 23);
                    background.updateRememberedValue(cached);
                }
                Function0 init = (Function0) cached;
                noChange = 0;
                holder = (HolderWrapper) SaveableHelpers.rememberSaveable(inputs, saver, init, background, 0, 4);
                padding = keyDefault != 0 ? new FixedPadding(0.0F, 0.0F, 0.0F, 0.0F) : padding;
                selectionState = SelectionStates.remember(background);
                focusState = FocusRequesterStates.remember(background);
                DefaultTextStyleHolder defaultStyle = LayoutDefaults.STYLE;
                DefaultOrientation defaultOrientation = LayoutDefaults.ORIENTATION;
                style = defaultStyle;
                orientation = defaultOrientation;
                dirtyMasked = dirtyAll & 0x8e38fc7f;
                // In the defaults branch onDismiss is forced to true, so a caller's false is
                // replaced whenever defaults are recomputed.
                onDismiss = true;
            }
            background.endDefaults();
            // Packs the anchorRect slot into bits 1 to 3 and the orientation slot, shifted down,
            // into bits 4 to 6, the two keys of the remembered callback.
            int dirtyKeys = dirtyMasked & 0xe | dirtyMasked >> 15 & 0x70;
            // A key invalidates when its slot is uncertain and changed reports a difference, or,
            // for anchorRect, when its slot already reads 4. For example, slot bits 4 give
            // dirtyKeys & 6 equal to 4 and force a new callback.
            int invalidCallback = ((dirtyKeys & 0xe ^ 6) > 4 && background.changed(anchorRect) || (dirtyKeys & 6) == 4 ? 1 : 0)
                    | ((dirtyKeys & 0x70 ^ 0x30) > 32 && background.changed(orientation) ? 1 : noChange);
            Object callback = background.rememberedValue();
            if (invalidCallback != 0 || callback == empty) {
                // The callback captures anchorRect and orientation and is remembered, so
                // InnerLayout keeps getting the same instance until one of those keys changes.
                callback = new CallbackHolder(new IndexedCallback(15, anchorRect, orientation));
                background.updateRememberedValue(callback);
            }
            CallbackHolder callbackHolder = (CallbackHolder) callback;
            int shifted = dirtyMasked >> 3;
            // The dirty bits are moved into the positions the callee expects for each argument,
            // with the lambda's mask shifted into its second int.
            InnerLayout.compose(anchorResolver, holder, callbackHolder, padding, selectionState, onDismiss, focusState,
                    style, orientation, slot, background,
                    shifted & 0xe | 0x30000 | dirtyMasked & 0x1c00 | 0xe000 & dirtyMasked | shifted & 0x1c00000,
                    dirtySlot << 3 & 0x70 | dirtyMasked >> 18 & 0xe);
        } else {
            background.skipToGroupEnd();
            holder = value;
            style = valueVector;
            orientation = onValueChange;
            selectionState = onRequest;
            focusState = tint;
        }

        // A null scope means nothing needs restarting. Otherwise the RestartBlock captures the
        // resolved arguments, defaults included, and the original $changed and $default to run
        // this function again.
        RecomposeScope scopeUpdateScope = background.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new RestartBlock(
                    anchorRect, anchorResolver, holder,
                    padding, style, orientation, selectionState,
                    onDismiss, focusState, slot, $changed, $default);
        }
    }

	public static final Object awaitAll(Collection $this$awaitAll, ContinuationBase $completion) {
		// An empty collection returns EmptyList at once without touching the continuation.
		if ($this$awaitAll.isEmpty()) {
			return EmptyList.INSTANCE;
		}
		return new AwaitAll((Deferred[]) $this$awaitAll.toArray(new Deferred[0])).await($completion);
	}

	/**
	 * selectionData holds left and right edges in pairs, one pair per character counted from
	 * start, so the right edge of character limit sits at index (limit - start) * 2 + 1. For
	 * example, start 10 and limit 12 read index 5.
	 */
	public static final float getRightEdge(int limit, int start, float[] selectionData) {
		return selectionData[(limit - start) * 2 + 1];
	}

	/**
	 * Returns a text offset on one line, or -1. With $distance true, runs are scanned first to
	 * last and the start of the first segment accepted by predicate is returned. With $distance
	 * false, runs are scanned last to first and the end of the last accepted segment is returned.
	 * The segment rectangle passed to predicate spans the line's top and bottom.
	 */
	public static final int getOffsetForHorizontal(TextLayout textLayoutState,
											  Layout currentLayout,
											  BroadcastQueue broadcastQueue,
											  int line,
											  RectF rect,
											  LineOffsetMapper lineOffsetMapper,
											  RectPredicate predicate,
											  boolean $distance){
		final int height0 = currentLayout.getLineTop(line);
		final int height = currentLayout.getLineBottom(line);

		final int startOffset = currentLayout.getLineStart(line);
		final int endOffset = currentLayout.getLineEnd(line);
		float[] rawEdgeX;
		// An empty line has no characters to hit and returns -1 at once.
		if(startOffset == endOffset){
			return -1;
		}else {
			rawEdgeX = new float[(endOffset-startOffset) * 2];
			final Layout layout = textLayoutState.getLayout();
			int lineStartOffset = layout.getLineStart(line);
			int lineEndOffset = textLayoutState.getLineEnd(line);
			// The edge array is sized from currentLayout, so this checks that textLayoutState's
			// line range fits in it.
			if(rawEdgeX.length < ((lineEndOffset - lineStartOffset) * 2)){
				ArgumentChecks.illegalArgument("array.size - arrayStart " +
						"must be greater or equal than (endOffset - startOffset) * 2");
			}
			LineOffsetCache cache = new LineOffsetCache(textLayoutState);
			// Layout reports 1 for a left-to-right paragraph and -1 for right-to-left.
			boolean isLtrParagraph = layout.getParagraphDirection(line) == 1;
			int x = 0;
			for (int i = lineStartOffset; i < lineEndOffset; i++) {
				final boolean layoutRtl = layout.isRtlCharAt(i);
				float left;
				float right;
				// The character's own offset gives the edge on its reading-start side and the next
				// offset gives the other, so left and right swap for a character whose direction
				// is right-to-left.
				if (isLtrParagraph && !layoutRtl) {
					// 由左向右
					left = cache.getHorizontal(i, false, false, true);
					right = cache.getHorizontal(i + 1, true, true, true);
				} else {
					if (isLtrParagraph && layoutRtl) {
						// 由右向左
						right = cache.getHorizontal(i, false, false, false);
						left = cache.getHorizontal(i + 1, true, true, false);
					} else if (layoutRtl) {
						// 由右向左
						right = cache.getHorizontal(i, false, false, true);
						left = cache.getHorizontal(i + 1, true, true, true);
					} else {
						// 由左向右
						left = cache.getHorizontal(i, false, false, false);
						right = cache.getHorizontal(i + 1, true, true, false);
					}
				}
				// Pairs are written in logical order, left then right, so character i lands at 2 *
				// (i - lineStartOffset).
				rawEdgeX[x++] = left;
				rawEdgeX[x++] = right;
			}
			final Layout runLayout = (Layout) broadcastQueue.layout;
			int lineStart = runLayout.getLineStart(line);
			int lineEnd = runLayout.getLineEnd(line);
			int paragraph = broadcastQueue.getParagraphForOffset(lineStart, false);
			int paragraphStart = broadcastQueue.getParagraphStart(paragraph);
			Bidi paragraphBidi = broadcastQueue.getParagraphBidi(paragraph);
			BidiRun[] bidis;
			Bidi lineBidi;
			// The line Bidi takes offsets relative to the paragraph start, so each run is moved
			// back to absolute offsets by adding lineStart; an odd embedding level marks the run
			// right-to-left.
			if(paragraphBidi != null && (lineBidi = paragraphBidi.createLineBidi(lineStart - paragraphStart, lineEnd - paragraphStart)) != null){
				int runs = lineBidi.getRunCount();
				BidiRun[] bidiRuns = new BidiRun[runs];
				for (int z = 0;z < runs;z++) {
					int start = lineBidi.getRunStart(z);
					int limit = lineBidi.getRunLimit(z);
					int level = lineBidi.getRunLevel(z);
					bidiRuns[z] = new BidiRun(start + lineStart, limit + lineStart, level % 2 == 1);
				}
				bidis = bidiRuns;
			}else {
				// With no usable Bidi the whole line becomes one run whose direction is taken from
				// its first character.
				bidis = new BidiRun[]{new BidiRun(lineStart, lineEnd, runLayout.isRtlCharAt(lineStart))};
			}
			IntProgression sequence = $distance ?
					new IntRangeStep(0, bidis.length - 1, 1) :
					new IntProgression(bidis.length - 1, 0, -1);
			int runIndex = sequence.first;
			int endInclusive = sequence.last;
			int step2 = sequence.step;
			// Returns -1 when the progression is empty, using the same test as a Kotlin
			// IntProgression: a positive step with first past last, or a negative step with first
			// before last.
			if((step2 <= 0 || runIndex > endInclusive) && (step2 >= 0 || endInclusive > runIndex)){
				return -1;
			}else {
				while (true) {
					BidiRun bidiRun = bidis[runIndex];
					// false 由左向右 true 由右向左
					boolean isRtl = bidiRun.isRtl;
					int startBidiRun = bidiRun.start;
					int endBidiRun = bidiRun.end;
					// A right-to-left run's visual left comes from its last character and its
					// right from its first. For example, a left-to-right run from 5 to 8 with
					// startOffset 5 reads left from index 0 and right from index 5.
					float leftEdge = isRtl ? rawEdgeX[(endBidiRun - 1 - startOffset) * 2] : rawEdgeX[(startBidiRun - startOffset) * 2];
					float rightEdge = isRtl ? getRightEdge(startBidiRun, startOffset, rawEdgeX) : getRightEdge(endBidiRun - 1, startOffset, rawEdgeX);
					// 判断水平方向是否有交集
					boolean horizontalOverlap = rightEdge >= rect.left && leftEdge <= rect.right;
					int result = -1;
					if ($distance) {
						if (horizontalOverlap) {
							int nStart;
							// If the rectangle begins at or before the run's leading edge, the
							// search starts at the run start. Otherwise the binary search keeps
							// lo's edge on the near side of rect.left and hi's on the far side,
							// and takes lo for left-to-right runs or hi for right-to-left runs.
							if (!isRtl && rect.left <= leftEdge || isRtl && rect.right >= rightEdge) {
								nStart = startBidiRun;
							} else {
								// 这里对字符进行二分查找
								int hi = endBidiRun;
								int lo = startBidiRun;
								while ((hi - lo) > 1) {
									int mid = (hi + lo) / 2;
									final float cur = rawEdgeX[(mid - startOffset) * 2];
									if ((!isRtl && cur > rect.left) || (isRtl && cur < rect.right)) {
										hi = mid;
									} else {
										lo = mid;
									}
								}
								nStart = isRtl ? hi : lo;
							}
							// Finds the segment around nStart, an end boundary and then the start
							// before it, and clips it to the run; -1 means no segment follows.
							int segmentEnd = lineOffsetMapper.nextEndBoundary(nStart);
							if (segmentEnd != -1) {
								int segmentStart = lineOffsetMapper.previousStartBoundary(segmentEnd);
								if (segmentStart < endBidiRun) {
									int lo3 = segmentStart >= startBidiRun ? segmentStart : startBidiRun;
									int hi2 = segmentEnd > endBidiRun ? endBidiRun : segmentEnd;
									RectF tmp = new RectF(0.0F, height0, 0.0F, height);
									while (true) {
										// Segments are tried forward from the clipped one until
										// predicate accepts, and that segment's start is the
										// answer.
										tmp.left = isRtl ? rawEdgeX[(hi2 - 1 - startOffset) * 2] : rawEdgeX[(lo3 - startOffset) * 2];
										tmp.right = isRtl ? getRightEdge(lo3, startOffset, rawEdgeX) : getRightEdge(hi2 - 1, startOffset, rawEdgeX);
										if ((Boolean) predicate.invoke(tmp, rect)) {
											result = lo3;
											break;
										}
										lo3 = lineOffsetMapper.nextStartBoundary(lo3);
										// The forward walk stops when no later start boundary
										// exists or the next one lies past the run.
										if (lo3 == -1 || lo3 >= endBidiRun) {
											break;
										}
										hi2 = lineOffsetMapper.nextEndBoundary(lo3);
										if (hi2 > endBidiRun) {
											hi2 = endBidiRun;
										}
									}
								}
							}
						}
					} else {
						if (horizontalOverlap) {
							int nEnd;
							// The backward variant mirrors the forward one with rect.right for
							// left-to-right runs, choosing the last character the rectangle
							// reaches.
							if (!isRtl && rect.right >= rightEdge || isRtl && rect.left <= leftEdge) {
								nEnd = endBidiRun - 1;
							} else {
								// 这里对字符进行二分查找
								int hi = endBidiRun;
								int lo = startBidiRun;
								while ((hi - lo) > 1) {
									int mid = (hi + lo) / 2;
									final float cur = rawEdgeX[(mid - startOffset) * 2];
									if ((!isRtl && cur > rect.right) || (isRtl && cur < rect.left)) {
										hi = mid;
									} else {
										lo = mid;
									}
								}
								nEnd = isRtl ? hi : lo;
							}
							// Looking up from nEnd + 1 yields the start of the segment that
							// contains nEnd.
							int lo3 = lineOffsetMapper.previousStartBoundary(nEnd + 1);
							if (lo3 != -1) {
								int segmentEnd = lineOffsetMapper.nextEndBoundary(lo3);
								if (segmentEnd > startBidiRun) {
									if (lo3 < startBidiRun) {
										lo3 = startBidiRun;
									}
									int hi2 = segmentEnd <= endBidiRun ? segmentEnd : endBidiRun;
									RectF tmp = new RectF(0.0F, height0, 0.0F, height);
									while (true) {
										tmp.left = isRtl ? rawEdgeX[(hi2 - 1 - startOffset) * 2] : rawEdgeX[(lo3 - startOffset) * 2];
										tmp.right = isRtl ? getRightEdge(lo3, startOffset, rawEdgeX) : getRightEdge(hi2 - 1, startOffset, rawEdgeX);
										if ((Boolean) predicate.invoke(tmp, rect)) {
											// Here the accepted segment's end offset is returned,
											// not its start.
											result = hi2;
											break;
										}
										hi2 = lineOffsetMapper.previousEndBoundary(hi2);
										// The backward walk stops when no earlier end boundary
										// exists or it falls at or before the run start.
										if (hi2 == -1 || hi2 <= startBidiRun) {
											break;
										}
										lo3 = lineOffsetMapper.previousStartBoundary(hi2);
										if (lo3 < startBidiRun) {
											lo3 = startBidiRun;
										}
									}
								}
							}
						}
					}
					// The first run that yields an offset ends the scan; after the last run in the
					// progression, -1 is returned.
					if (result >= 0) {
						return result;
					}
					if(runIndex == endInclusive){
						return -1;
					}
					runIndex += step2;
				}
			}
		}
	}
}
