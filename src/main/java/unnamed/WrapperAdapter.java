package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import coil.compose.AsyncImagePainter;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

import j$.util.DesugarCollections;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;

/**
 * Behaviour depends on what delegate holds. Each method casts delegate to the type it needs, so
 * calling a method that does not match the stored object fails with ClassCastException. The empty
 * lifecycle and gesture callbacks do not touch delegate.
 */
public class WrapperAdapter
        implements WebMessageListenerBoundaryInterface,
        DeclarationVisitor,
        TouchGestureListener,
        ButtonSize,
        ActivityResultHandler,
        OptionSource,
        ImageLoadTarget,
        ThumbnailSource,
        SuccessContinuation,
        TypeCarrier,
        SpanMatcher,
        InstanceFactory,
        ConfigProvider,
        FinishListener,
        ResultSource {

    public static final ProtoFactory sharedInstance = new ProtoFactory(1);
    public static final String[] dataColumns = {"_data"};
    public Object delegate;

    public WrapperAdapter(Object messageInfoFactory) {
        this.delegate = messageInfoFactory;
    }

    public WrapperAdapter() {
    }

    /**
     * The type number picks what delegate holds. Any number not listed, and not handled by another
     * case, builds a ProtoRegistry.
     */
    public WrapperAdapter(int type) {
        switch (type) {
            case 8 -> {
                PendingRequest[] pendingRequests = new PendingRequest[16];
                this.delegate = new RequestQueue(pendingRequests);
            }
            case 9 -> this.delegate = KeyManager.create();
            case 13 -> this.delegate = BackgroundServiceHelper.stateOf(EmptyPriority.instance);
            case 16 ->
                    this.delegate = (SmallDisplaySizeQuirk) QuirkRegistry.instance.get(SmallDisplaySizeQuirk.class);
            case 21 -> this.delegate = null;
            case 23 -> this.delegate = new SubchannelRef(this);
            case 26 -> {
                Factory floatConverter = Converters.floatConverter;
                Float initialValue = Float.valueOf(0.0f);
                FloatValue initialVelocityVector = new FloatValue(0.0f);
                this.delegate = new Animatable(floatConverter, initialValue, initialVelocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
            }
            default -> {
                MessageInfoFactory messageInfoFactory;
                try {
                    // The factory is looked up by name through reflection. Any failure, such as
                    // the class being absent at run time, falls back to sharedInstance.
                    messageInfoFactory = (MessageInfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception exception) {
                    messageInfoFactory = sharedInstance;
                }
                MessageInfoFactory[] factories = {ProtoFactory.defaultFactory, messageInfoFactory};
                ProtoRegistry protoRegistry = new ProtoRegistry();
                protoRegistry.factories = factories;
                Charset charset = ProtoCharsets.defaultCharset;
                this.delegate = protoRegistry;
            }
        }
    }

    @Override
    public void onShown() {
    }

    public void resumeAllRequests() {
        RequestQueue requestQueue = (RequestQueue) delegate;
        IndexRange range = Ranges.until(0, requestQueue.size);
        int first = range.first;
        int last = range.last;
        // The loop includes last. When first exceeds last, nothing is resumed.
        if (first <= last) {
            while (true) {
                ((PendingRequest) requestQueue.items[first]).continuation.resumeWith(Unit.INSTANCE);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // The queue is cleared in one step, only after every continuation was resumed.
        requestQueue.clear();
    }

    @Override
    public Object visitVariable(VariableDescriptor variable, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        DescriptorRenderer descriptorRenderer = (DescriptorRenderer) delegate;
        descriptorRenderer.renderVariable(variable, stringBuilder, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPackageView(PackageView view, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        DescriptorRenderer descriptorRenderer = (DescriptorRenderer) delegate;
        ClassName className = view.fqName;
        stringBuilder.append(descriptorRenderer.keyword("package"));
        UnsafeName unsafeName = className.unsafeName;
        String string = descriptorRenderer.escape(NameRendering.renderFqName(UnsafeName.pathSegments(unsafeName)));
        // An empty rendered name writes only the keyword.
        if (string.length() > 0) {
            stringBuilder.append(" ");
            stringBuilder.append(string);
        }
        if (descriptorRenderer.options.renderContainingDeclaration()) {
            StringBuilder append = stringBuilder.append(" in context of ");
            descriptorRenderer.renderName(view.module, append, false);
        }
        return Unit.INSTANCE;
    }

    public void addRequestKey(CaptureRequest.Key key, Object object) {
        // Every option added here is stored with REQUIRED priority.
        ResultKey resultKey = CaptureOptions.optionOf(key);
        ((KeyManager) delegate).put(resultKey, OptionPriority.REQUIRED, object);
    }

    @Override
    public Object retrieveOption(ResultKey key) {
        return ConfigDefaults.retrieveOption(this, key);
    }

    @Override
    public Object visitProperty(PropertyDescriptor property, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        DescriptorRenderer.renderProperty((DescriptorRenderer) delegate, property, stringBuilder);
        return Unit.INSTANCE;
    }

    @Override
    public void onHidden() {
    }

    /**
     * Only an enabled key may become primary. Throws when no key has id n or when the matching key
     * is not enabled; the keyset is left unchanged in both cases.
     */
    public synchronized void setPrimaryKey(int n) throws GeneralSecurityException {
        for (int i = 0; i < ((KeysetData) ((KeysetHolder) delegate).instance).getKeyCount(); ++i) {
            KeyEntry keyEntry = ((KeysetData) ((KeysetHolder) delegate).instance).getKey(i);
            if (keyEntry.getKeyId() == n) {
                if (!keyEntry.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + n);
                }
                MessageBuilder builder = (KeysetHolder) delegate;
                // Every write through builder.instance is preceded by copyOnWrite. Keep that
                // pairing when adding writes.
                builder.copyOnWrite();
                KeysetData.setPrimaryKeyId((KeysetData) builder.instance, n);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + n);
    }

    public void setEnabledFlag(boolean bl) {
        ShareHolder shareHolder = (ShareHolder) delegate;
        shareHolder.controller.setEnabled(shareHolder.target, bl);
    }

    @Override
    public Object retrieveOptionWithPriority(ResultKey key, OptionPriority priority) {
        return ConfigDefaults.retrieveOptionWithPriority(this, key, priority);
    }

    public void updateState(PriorityItem priorityItem) {
        // Fails with NullPointerException on a null item before the state is read.
        priorityItem.getClass();
        MutableState mutableState = (MutableState) delegate;
        Object object;
        PriorityItem priorityItem2;
        // Retries until the state accepts either the new item or the kept current one.
        do {
            Object value;
            object = value = mutableState.getValue();
            priorityItem2 = (PriorityItem) value;
            // A ResetState or EmptyPriority current value is always replaced by the new item,
            // without comparing priorities.
            if (priorityItem2 instanceof ResetState ? false : !Intrinsics.areEqual(priorityItem2, EmptyPriority.instance)) {
                if (!(priorityItem2 instanceof RankedState)) {
                    if (priorityItem2 instanceof LockedState) {
                        // For a LockedState, continue jumps to the loop condition. That condition
                        // compares and sets the current value to itself, so the locked value is
                        // kept, and the loop ends unless the state changed in the meantime.
                        continue;
                    }
                    // Any other kind of current value is treated as impossible.
                    Preconditions2.unreachable();
                    return;
                }
                // A ranked value is only replaced by a strictly higher priority. On a tie or a
                // lower priority, the current value is written back unchanged; for example, a
                // current priority of 5 is kept against 5 and replaced by 6.
                if (priorityItem.priority <= priorityItem2.priority) {
                    continue;
                }
            }
            priorityItem2 = priorityItem;
        } while (!mutableState.compareAndSet(object, priorityItem2));
    }

    public void animateOffset(float targetOffset, UnitConverter density, CoroutineScope coroutineScope) {
        // Offsets no larger than the pixel size of 1.0 density unit are ignored, and nothing is
        // launched.
        if (targetOffset <= density.toPx(1.0f)) {
            return;
        }
        SpanContext spanContext = TraceHelper.current();
        Function1 function1 = spanContext != null ? spanContext.readObserver() : null;
        SpanContext spanContext2 = TraceHelper.enter(spanContext);
        try {
            float f = ((Number) ((ValueState) ((Animatable) this.delegate).valueState).getValue()).floatValue();
            Animatable animatable = (Animatable) this.delegate;
            // A running animation keeps its current value shifted by the offset, so at value 10
            // and target 4 it continues from 6. Otherwise a new animation starts at -targetOffset,
            // for example -4. In both cases delegate is replaced before the launch.
            if (animatable.isRunning) {
                this.delegate = AnimationStates.withValue(animatable, f - targetOffset);
                CoroutineLauncher.launch(coroutineScope, null, null, new OffsetAnimation(this, null, 0), 3);
            } else {
                this.delegate = new Animatable(Converters.floatConverter, Float.valueOf(-targetOffset), null, 60);
                CoroutineLauncher.launch(coroutineScope, null, null, new OffsetAnimation(this, null, 1), 3);
            }
        } finally {
            // Restored in finally, so the trace context is left as found even if reading the value
            // or launching throws.
            TraceHelper.restore(spanContext, spanContext2, function1);
        }
    }

    @Override
    public Object visitPropertySetter(PropertySetterDescriptor setter, Object object) {
        renderAccessor(setter, (StringBuilder) object, "setter");
        return Unit.INSTANCE;
    }

    /**
     * Modifiers, the fun keyword, type parameters and the receiver are skipped when rendering
     * starts from the name. The name, parameters, return type and where clause are always
     * rendered.
     */
    public void renderFunction(FunctionDescriptor function, StringBuilder sb) {
        DescriptorRenderer renderer = (DescriptorRenderer) delegate;
        RendererOptions rendererOptions = renderer.options;
        if (!renderer.startsFromName()) {
            if (!(Boolean) rendererOptions.skipModifiers.value) {
                List list = function.getContextReceivers();
                renderer.renderContextReceivers(sb, list);
                renderer.renderAnnotations(sb, function, null);
                Visibility visibility = function.getVisibility();
                renderer.renderVisibility(visibility, sb);
                renderer.renderModalityForCallable(function, sb);
                if ((Boolean) rendererOptions.fullModifiers.value) {
                    renderer.renderMemberModifiers(function, sb);
                }
                renderer.renderOverride(function, sb);
                if ((Boolean) rendererOptions.fullModifiers.value) {
                    boolean isInfix = false;
                    boolean isOperator;
                    // An inherited operator is only repeated when the options ask for it.
                    operatorCheck: {
                        if (function.isOperator()) {
                            Collection overridden = function.getOverriddenDescriptors();
                            Iterable iterable = (Iterable) overridden;
                            anyOperator: {
                                if (!overridden.isEmpty()) {
                                    Iterator iterator = iterable.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break anyOperator;
                                        }
                                    } while (!((FunctionDescriptor) iterator.next()).isOperator());
                                    if (!(Boolean) rendererOptions.renderInheritedOperators.value) {
                                        isOperator = false;
                                        break operatorCheck;
                                    }
                                }
                            }
                            isOperator = true;
                        } else {
                            isOperator = false;
                        }
                    }
                    // Infix follows the same rule as operator and is controlled by the same
                    // renderInheritedOperators option.
                    infixCheck: {
                        if (function.isInfix()) {
                            Collection overridden = function.getOverriddenDescriptors();
                            Iterable iterable = (Iterable) overridden;
                            anyInfix: {
                                if (!overridden.isEmpty()) {
                                    Iterator iterator = iterable.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break anyInfix;
                                        }
                                    } while (!((FunctionDescriptor) iterator.next()).isInfix());
                                    if (!(Boolean) rendererOptions.renderInheritedOperators.value) {
                                        break infixCheck;
                                    }
                                }
                            }
                            isInfix = true;
                        }
                    }
                    renderer.renderModifier(sb, function.isTailrec(), "tailrec");
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                    renderer.renderModifier(sb, function.isInline(), "inline");
                    renderer.renderModifier(sb, isInfix, "infix");
                    renderer.renderModifier(sb, isOperator, "operator");
                } else {
                    // Without fullModifiers, suspend is the only one of these modifiers written.
                    renderer.renderModifier(sb, function.isSuspend(), "suspend");
                }
                renderer.renderPlatformModifiers(function, sb);
                if (renderer.isVerbose()) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        sb.append("/*isHiddenToOvercomeSignatureClash*/ ");
                    }
                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        sb.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
                    }
                }
            }
            sb.append(renderer.keyword("fun"));
            sb.append(" ");
            List list3 = function.getTypeParameters();
            renderer.renderTypeParameters(list3, sb, true);
            Descriptor receiver = function.getExtensionReceiverParameter();
            if (receiver != null) {
                renderer.renderAnnotations(sb, receiver, AnnotationUseSite.RECEIVER);
                KotlinType kotlinType = receiver.getType();
                sb.append(renderer.renderTypeForReceiver(kotlinType));
                sb.append(".");
            }
        }
        renderer.renderName(function, sb, true);
        List valueParameters = function.getValueParameters();
        renderer.renderValueParameters((Collection) valueParameters, function.hasSynthesizedParameterNames(), sb);
        renderer.renderReceiverAfterName(function, sb);
        KotlinType returnType = function.getReturnType();
        if (!(Boolean) rendererOptions.hideReturnType.value) {
            // A Unit return type is left out unless showUnitReturnType is set. A null return type
            // prints "[NULL]" whenever the return type is not hidden.
            if (!(Boolean) rendererOptions.showUnitReturnType.value && returnType != null) {
                Collector builtInName = TypeUtils.builtInName;
                if (!TypeUtils.isTypeWithName(returnType, BuiltInNames.unit)) {
                    sb.append(": ");
                    sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
                }
            } else {
                sb.append(": ");
                sb.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
            }
        }
        List list4 = function.getTypeParameters();
        renderer.renderWhereClause(sb, list4);
    }

    @Override
    public boolean onTouchUp(MotionEvent motionEvent) {
        return true;
    }

    public void renderAccessor(PropertyAccessor propertyAccessor, StringBuilder stringBuilder, String string) {
        DescriptorRenderer descriptorRenderer = (DescriptorRenderer) delegate;
        RendererOption renderOption = descriptorRenderer.options.accessorMode;
        // The order of AccessorRenderMode constants matters. Ordinal 0 writes the modifiers, then
        // "getter for" or "setter for" and the property; 1 renders the accessor as a full
        // function; 2 writes nothing. Any other ordinal is treated as impossible.
        int ordinal = ((AccessorRenderMode) renderOption.value).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return;
                }
                Preconditions2.unreachable();
                return;
            }
            renderFunction(propertyAccessor, stringBuilder);
            return;
        }
        descriptorRenderer.renderMemberModifiers(propertyAccessor, stringBuilder);
        stringBuilder.append(string.concat(" for "));
        PropertyType propertyType = propertyAccessor.getCorrespondingProperty();
        DescriptorRenderer.renderProperty(descriptorRenderer, propertyType, stringBuilder);
    }

    @Override
    public Object attach(CompletionSource source) {
        CompletionFuture completionFuture = new CompletionFuture(source);
        source.addListener(new CompletionListener(completionFuture, 1));
        return completionFuture;
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) delegate).B;
    }

    @Override
    public void collectOptions(ActionHandler3 actionHandler3) {
        getConfig().collectOptions(actionHandler3);
    }

    @Override
    public Object create(String string) {
        return ((ProviderFactory) delegate).createInstance(string, null);
    }

    @Override
    public boolean handleMatch(CharSequence charSequence, int n, int n2, TextRange textRange) {
        CharSequence charSequence2 = charSequence.subSequence(n, n2);
        boolean bl = TextUtils.equals(charSequence2, (String) delegate);
        if (!bl) {
            return true;
        }
        // A match keeps the two lowest flag bits, clears the rest and sets the bit of value 4, so
        // flags 11 become 7. A match returns false, while a mismatch returns true and leaves flags
        // unchanged.
        textRange.flags = textRange.flags & 3 | 4;
        return false;
    }

    @Override
    public Object visitConstructor(BaseFunctionDescriptor constructor, Object object) {
        boolean isPrimary = constructor.isPrimary;
        StringBuilder stringBuilder = (StringBuilder) object;
        DescriptorRenderer descriptorRenderer = (DescriptorRenderer) delegate;
        descriptorRenderer.renderAnnotations(stringBuilder, constructor, null);
        RendererOptions rendererOptions = descriptorRenderer.options;
        boolean visibilityRendered;
        // Constructors of sealed classes show their visibility only when
        // sealedConstructorVisibility is set.
        if ((Boolean) rendererOptions.sealedConstructorVisibility.value || constructor.getOwner().getModality() != Modality.SEALED) {
            Visibility visibility = constructor.getVisibility();
            visibilityRendered = descriptorRenderer.renderVisibility(visibility, stringBuilder);
        } else {
            visibilityRendered = false;
        }
        descriptorRenderer.renderPlatformModifiers(constructor, stringBuilder);
        // The constructor keyword is written when the option forces it, for a secondary
        // constructor, or when a visibility was written before it.
        boolean keywordRendered = (Boolean) rendererOptions.alwaysConstructorKeyword.value || !isPrimary || visibilityRendered;
        if (keywordRendered) {
            stringBuilder.append(descriptorRenderer.keyword("constructor"));
        }
        ClassDescriptor constructedClass = constructor.getConstructedClass();
        if ((Boolean) rendererOptions.constructorNameShown.value) {
            if (keywordRendered) {
                stringBuilder.append(" ");
            }
            descriptorRenderer.renderName(constructedClass, stringBuilder, true);
            descriptorRenderer.renderTypeParameters(constructor.getTypeParameters(), stringBuilder, false);
        }
        List list = constructor.getValueParameters();
        descriptorRenderer.renderValueParameters((Collection) list, constructor.hasSynthesizedParameterNames(), stringBuilder);
        // The this(...) delegation is shown only for a secondary constructor whose class has a
        // primary constructor. It is omitted when every primary parameter has a default value or
        // is vararg.
        if ((Boolean) rendererOptions.constructorDelegationShown.value && !isPrimary) {
            CallableDescriptor primaryConstructor = constructedClass.getPrimaryConstructor();
            if (primaryConstructor != null) {
                List list2 = primaryConstructor.getValueParameters();
                ArrayList arrayList = new ArrayList<>();
                // Only parameters without a default value are passed on to this(...).
                for (Object element : (Iterable) list2) {
                    ValueParameterDescriptor valueParameterDescriptor = (ValueParameterDescriptor) element;
                    // Vararg parameters are left out as well.
                    if (!valueParameterDescriptor.declaresDefaultValue() && valueParameterDescriptor.varargElementType == null) {
                        arrayList.add(element);
                    }
                }
                if (!arrayList.isEmpty()) {
                    stringBuilder.append(" : ");
                    stringBuilder.append(descriptorRenderer.keyword("this"));
                    String string4 = ListUtils.joinToString(arrayList, ", ", "(", ")", RenderFunctions.parameterText, 24);
                    stringBuilder.append(string4);
                }
            }
        }
        if ((Boolean) rendererOptions.constructorNameShown.value) {
            descriptorRenderer.renderWhereClause(stringBuilder, constructor.getTypeParameters());
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onReset() {
    }

    /**
     * Builds a new enabled entry with a unique id from the template and appends it to the keyset.
     */
    public synchronized void addKey(KeyTemplate template) throws GeneralSecurityException {
        KeyEntry keyEntry = createKeyEntry(template);
        MessageBuilder builder = (KeysetHolder) delegate;
        builder.copyOnWrite();
        KeysetData.addKey((KeysetData) builder.instance, keyEntry);
    }

    @Override
    public Object visitValueParameter(ValueParameterDescriptor parameter, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        ((DescriptorRenderer) delegate).renderValueParameter(parameter, true, stringBuilder, true);
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPropertyGetter(PropertyGetterDescriptor getter, Object object) {
        renderAccessor(getter, (StringBuilder) object, "getter");
        return Unit.INSTANCE;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        AsyncImagePainter asyncImagePainter = (AsyncImagePainter) delegate;
        asyncImagePainter.k(new AsyncImagePainter.State.Loading(drawable != null ? asyncImagePainter.j(drawable) : null));
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        Uri uri2 = uri;
        // The last path segment is used as the image id. A URI without a path passes a null
        // selection argument.
        String nullable = uri2.getLastPathSegment();
        ContentResolver contentResolver = (ContentResolver) delegate;
        Uri uri3 = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] stringArray = new String[]{nullable};
        String[] stringArray2 = dataColumns;
        // kind = 1 equals MediaStore.Images.Thumbnails.MINI_KIND. The id is bound through the ?
        // placeholder rather than written into the selection.
        String string = "kind = 1 AND image_id = ?";
        Cursor cursor = contentResolver.query(uri3, stringArray2, string, stringArray, null);
        // The returned cursor may be null; a non-null cursor belongs to the caller, who must close
        // it.
        return cursor;
    }

    public void cancelAllRequests(CancellationException cancellationException) {
        RequestQueue requestQueue = (RequestQueue) delegate;
        int n = requestQueue.size;
        // Each cancel is expected to remove its own entry, since the queue must be empty
        // afterwards. The continuations are therefore copied out first, because indexing the live
        // queue while it shrinks would skip entries.
        CancellableContinuation[] continuations = new CancellableContinuation[n];
        int n2 = 0;
        while (n2 < n) {
            continuations[n2] = ((PendingRequest) requestQueue.items[n2]).continuation;
            ++n2;
        }
        n2 = 0;
        while (n2 < n) {
            continuations[n2].cancel(cancellationException);
            ++n2;
        }
        // Entries left over after every continuation was cancelled are an illegal state.
        if (requestQueue.size == 0) {
            return;
        }
        Checks.illegalState("uncancelled requests present");
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) delegate).C;
    }

    @Override
    public Object retrieveOptionOrDefault(ResultKey key, Object object) {
        return ConfigDefaults.retrieveOptionOrDefault(this, key, object);
    }

    @Override
    public Object visitReceiverParameter(Descriptor descriptor, Object object) {
        ((StringBuilder) object).append(descriptor.getName());
        return Unit.INSTANCE;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * New entries are always enabled and carry an id not yet used in the keyset. UNKNOWN_PREFIX is
     * rejected with GeneralSecurityException.
     */
    public synchronized KeyEntry createKeyData(KeyData keyData, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId = this.generateUniqueKeyId();
        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        MessageBuilder builder = KeyEntry.newBuilder();
        builder.copyOnWrite();
        KeyEntry.setKeyData((KeyEntry) builder.instance, keyData);
        builder.copyOnWrite();
        KeyEntry.setKeyId((KeyEntry) builder.instance, keyId);
        builder.copyOnWrite();
        KeyEntry.setEnabled((KeyEntry) builder.instance);
        builder.copyOnWrite();
        KeyEntry.setOutputPrefixType((KeyEntry) builder.instance, outputPrefixType);
        return (KeyEntry) builder.build();
    }

    @Override
    public BackgroundConfig getConfig() {
        return (BackgroundConfig) delegate;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) delegate).getMeasuredHeight();
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public String[] getSupportedFeatures() {
        // Declares the features this listener accepts; array buffers are read only when
        // messageArrayBuffer is supported.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) delegate;
        // Example: a measured width of 200, collapsed padding of 16, B of 10 and C of 12 gives 200
        // - 32 + 22 = 190.
        return extendedFloatingActionButton.getMeasuredWidth() - 2 * extendedFloatingActionButton.getCollapsedPadding() + extendedFloatingActionButton.B + extendedFloatingActionButton.C;
    }

    @Override
    public Set listOptions() {
        return ConfigDefaults.listOptions(this);
    }

    @Override
    public Set getPriorities(ResultKey key) {
        return ConfigDefaults.getPriorities(this, key);
    }

    @Override
    public boolean onDragged(MotionEvent motionEvent, MotionEvent motionEvent2) {
        return true;
    }

    public PriorityItem currentState() {
        return (PriorityItem) ((MutableState) delegate).getValue();
    }

    @Override
    public boolean containsOption(ResultKey key) {
        return ConfigDefaults.containsOption(this, key);
    }

    public ObservableFlag createMutableState() {
        ConfigBase config = ConfigBase.get();
        // A load state of 1 returns a constant true flag and registers no callback. Otherwise the
        // state starts false, and an InitCallback holding it and this adapter is registered.
        if (config.getLoadState() == 1) {
            return new ConstantFlag(true);
        }
        ParcelableSparseArray parcelableSparseArray = androidx.compose.runtime.d.i(Boolean.FALSE);
        config.registerInitCallback(new InitCallback(parcelableSparseArray, this));
        return parcelableSparseArray;
    }

    @Override
    public Object visitTypeAlias(TypeAliasDescriptor typeAlias, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        DescriptorRenderer descriptorRenderer = (DescriptorRenderer) delegate;
        descriptorRenderer.renderAnnotations(stringBuilder, typeAlias, null);
        Visibility visibility = typeAlias.visibility;
        descriptorRenderer.renderVisibility(visibility, stringBuilder);
        descriptorRenderer.renderMemberModifiers(typeAlias, stringBuilder);
        stringBuilder.append(descriptorRenderer.keyword("typealias"));
        stringBuilder.append(" ");
        descriptorRenderer.renderName(typeAlias, stringBuilder, true);
        descriptorRenderer.renderTypeParameters(typeAlias.getDeclaredTypeParameters(), stringBuilder, false);
        descriptorRenderer.renderCapturedTypeParameters(typeAlias, stringBuilder);
        stringBuilder.append(" = ").append(descriptorRenderer.renderType(typeAlias.getUnderlyingType()));
        return Unit.INSTANCE;
    }

    public synchronized ByteHolder toKeysetHandle() {
        return ByteHolder.fromKeyset((KeysetData) ((KeysetHolder) delegate).build());
    }

    public boolean containsKeyId(int n) {
        synchronized (this) {
            // Runs under the same lock as the synchronized methods that change the keyset, so it
            // cannot interleave with them.
            Iterator iterator2 = DesugarCollections.unmodifiableList(((KeysetData) ((KeysetHolder) delegate).instance).getKeyList()).iterator();
            do {
                if (!iterator2.hasNext()) {
                    return false;
                }
            } while (((KeyEntry) iterator2.next()).getKeyId() != n);
        }
        // Reached only when a key with id n was found.
        return true;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult activityResult = (ActivityResult) value;
        BackupRestoreManager backupRestoreManager = (BackupRestoreManager) delegate;
        Intent intent = activityResult.c;
        int n = -100;
        // Anything but -1 in the result, or a missing intent or data URI, reports -100 through
        // notifyResult.
        if (activityResult.b != -1 || intent == null || intent.getData() == null) {
            backupRestoreManager.notifyResult(n);
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            Handler handler = (DispatchHandler) backupRestoreManager.handler;
            if (handler != null) {
                // The URI is passed on as message 2000 under the "uri" key, so it is handled on
                // the handler's thread.
                Message message = handler.obtainMessage(2000);
                Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                message.setData(bundle);
                DispatchHandler dispatchHandler = (DispatchHandler) backupRestoreManager.handler;
                dispatchHandler.sendMessage(message);
                return;
            }
            return;
        }
        backupRestoreManager.notifyResult(n);
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        ((ActivityFakeScreenOff) delegate).dismissScreen();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onFinish() {
        DismissController dismissController = (DismissController) delegate;
        FiamViewManager fiamViewManager = dismissController.viewManager;
        // The dismiss callback runs only while a message is shown, and before the view is
        // dismissed. currentMessage and callbacks are cleared afterwards.
        if (fiamViewManager.currentMessage != null) {
            DismissListener dismissListener = fiamViewManager.callbacks;
            if (dismissListener != null) {
                DismissType dismissType = DismissType.AUTO;
                ((DismissCallback) dismissListener).onDismiss(dismissType);
            }
        }
        Activity activity = dismissController.activity;
        Logging.logd("Dismissing fiam");
        fiamViewManager.dismiss(activity);
        fiamViewManager.currentMessage = null;
        fiamViewManager.callbacks = null;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler handler, Uri uri, boolean bl, InvocationHandler replyHandler) throws JSONException {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInterfaces.convert(WebMessageBoundaryInterface.class, handler);
        InvocationHandler[] invocationHandlerArray = webMessageBoundaryInterface.getPorts();
        MessagePortImpl[] portArray = new MessagePortImpl[invocationHandlerArray.length];
        int n = 0;
        // Each port handler is wrapped so the listener receives MessagePortImpl objects in the
        // same order.
        while (n < invocationHandlerArray.length) {
            InvocationHandler portHandler = invocationHandlerArray[n];
            MessagePortImpl port = new MessagePortImpl();
            port.boundaryInterface = (WebMessagePortBoundaryInterface) BoundaryInterfaces.convert(WebMessagePortBoundaryInterface.class, portHandler);
            portArray[n] = port;
            ++n;
        }
        MessageCompat message = null;
        if (Features.messageArrayBuffer.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryInterfaces.convert(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            n = webMessagePayloadBoundaryInterface.getType();
            // Payload type 0 is read as a string and type 1 as an array buffer. Any other type
            // leaves message null, and the listener is not called.
            if (n != 0) {
                if (n == 1) {
                    byte[] arrby = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    message = new MessageCompat(arrby, portArray);
                }
            } else {
                String string = webMessagePayloadBoundaryInterface.getAsString();
                message = new MessageCompat(string, portArray);
            }
        } else {
            // Without array buffer support, only string data is read.
            String string = webMessageBoundaryInterface.getData();
            message = new MessageCompat(string, portArray);
        }
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BoundaryInterfaces.convert(JsReplyProxyBoundaryInterface.class, replyHandler);
            // getOrCreatePeer returns the peer already tied to this boundary object or creates
            // one, so a given reply handler maps to a single ReplyProxy.
            ReplyProxy replyProxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new ReplyProxyFactory(replyBoundary, 3));
            ((PostMessageListener) delegate).onPostMessage(webView, message, uri, bl, replyProxy);
        }
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public Object visitModule(ModuleDescriptor module, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        ((DescriptorRenderer) delegate).renderName(module, stringBuilder, true);
        return Unit.INSTANCE;
    }

    @Override
    public OptionPriority getOptionPriority(ResultKey key) {
        return ConfigDefaults.getOptionPriority(this, key);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    public synchronized KeyEntry createKeyEntry(KeyTemplate template) throws GeneralSecurityException {
        KeyEntry keyEntry;
        KeyData keyData = KeyRegistry.newKeyData(template);
        OutputPrefixType outputPrefixType = template.getOutputPrefixType();
        keyEntry = this.createKeyData(keyData, outputPrefixType);
        return keyEntry;
    }

    @Override
    public Object visitFunction(FunctionDescriptor function, Object object) {
        renderFunction(function, (StringBuilder) object);
        return Unit.INSTANCE;
    }

    @Override
    public void onReleased() {
    }

    // Draws random ids until one is not yet used in the keyset.
    public synchronized int generateUniqueKeyId() {
        int n = KeyIds.randomKeyId();
        // containsKeyId locks this as well. Java monitors are reentrant, so the call does not
        // block while this method already holds the lock.
        while (this.containsKeyId(n)) {
            n = KeyIds.randomKeyId();
        }
        return n;
    }

    @Override
    public Task then(Object object) {
        Settings settings = (Settings) object;
        StringFlagStore stringFlagStore = ((CrashReportTask) delegate).owner;
        // A null settings object yields an already completed task with a null result, and no
        // reports are sent.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        // The returned task completes once both the pending-report submission and the send have
        // completed.
        return Tasks.whenAll(StringFlagStore.submitPendingReports(stringFlagStore), stringFlagStore.reportManager.sendReports(null, (SynchronizationContext) stringFlagStore.workers.common));
    }

    @Override
    public Object visitClass(ClassDescriptor classDescriptor, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        DescriptorRenderer descriptorRenderer = (DescriptorRenderer) delegate;
        RendererOptions rendererOptions = descriptorRenderer.options;
        ClassKind classKind = classDescriptor.getKind();
        boolean bl = classKind == ClassKind.ENUM_ENTRY;
        if (!descriptorRenderer.startsFromName()) {
            List list = classDescriptor.getContextReceivers();
            descriptorRenderer.renderContextReceivers(stringBuilder, list);
            descriptorRenderer.renderAnnotations(stringBuilder, classDescriptor, null);
            // Enum entries get no visibility, type parameters, constructor or supertypes.
            if (!bl) {
                Visibility visibility = classDescriptor.getVisibility();
                descriptorRenderer.renderVisibility(visibility, stringBuilder);
            }
            // Modality is not written for abstract interfaces or for final singletons.
            if ((classDescriptor.getKind() != ClassKind.INTERFACE || classDescriptor.getModality() != Modality.ABSTRACT)
                    && (!classDescriptor.getKind().isSingleton() || classDescriptor.getModality() != Modality.FINAL)) {
                Modality modality = classDescriptor.getModality();
                descriptorRenderer.renderModality(modality, stringBuilder, DescriptorRenderer.implicitModality(classDescriptor));
            }
            descriptorRenderer.renderMemberModifiers(classDescriptor, stringBuilder);
            descriptorRenderer.renderModifier(stringBuilder, descriptorRenderer.modifiers().contains(DescriptorModifier.INNER) && classDescriptor.isInner(), "inner");
            descriptorRenderer.renderModifier(stringBuilder, descriptorRenderer.modifiers().contains(DescriptorModifier.DATA) && classDescriptor.isData(), "data");
            descriptorRenderer.renderModifier(stringBuilder, descriptorRenderer.modifiers().contains(DescriptorModifier.INLINE) && classDescriptor.isInline(), "inline");
            descriptorRenderer.renderModifier(stringBuilder, descriptorRenderer.modifiers().contains(DescriptorModifier.VALUE) && classDescriptor.isValue(), "value");
            descriptorRenderer.renderModifier(stringBuilder, descriptorRenderer.modifiers().contains(DescriptorModifier.FUN) && classDescriptor.isFun(), "fun");
            String string;
            if (classDescriptor.isCompanionObject()) {
                string = "companion object";
            } else {
                // Keywords follow the ClassKind ordinal order, so reordering that enum changes the
                // output. An unknown kind returns null rather than Unit.
                switch (classDescriptor.getKind().ordinal()) {
                    case 0:
                        string = "class";
                        break;
                    case 1:
                        string = "interface";
                        break;
                    case 2:
                        string = "enum class";
                        break;
                    case 3:
                        string = "enum entry";
                        break;
                    case 4:
                        string = "annotation class";
                        break;
                    case 5:
                        string = "object";
                        break;
                    default:
                        Preconditions2.unreachable();
                        return null;
                }
            }
            stringBuilder.append(descriptorRenderer.keyword(string));
        }
        if (!DescriptorUtils.isCompanionObject(classDescriptor)) {
            if (!descriptorRenderer.startsFromName()) {
                DescriptorRenderer.appendSpace(stringBuilder);
            }
            descriptorRenderer.renderName(classDescriptor, stringBuilder, true);
        } else {
            // A companion object shows "of" and its container only with companionNameShown. Its
            // own name is shown when verbose or when it differs from the default companion name.
            if ((Boolean) rendererOptions.companionNameShown.value) {
                if (descriptorRenderer.startsFromName()) {
                    stringBuilder.append("companion object");
                }
                DescriptorRenderer.appendSpace(stringBuilder);
                NamedElement container = classDescriptor.getContainingDeclaration();
                if (container != null) {
                    stringBuilder.append("of ");
                    Collector name = container.getName();
                    stringBuilder.append(descriptorRenderer.renderNameString(name, false));
                }
            }
            if (descriptorRenderer.isVerbose() || !Intrinsics.areEqual(classDescriptor.getName(), SpecialNames.defaultCompanion)) {
                if (!descriptorRenderer.startsFromName()) {
                    DescriptorRenderer.appendSpace(stringBuilder);
                }
                Collector collector = classDescriptor.getName();
                stringBuilder.append(descriptorRenderer.renderNameString(collector, true));
            }
        }
        if (!bl) {
            List list = classDescriptor.getDeclaredTypeParameters();
            descriptorRenderer.renderTypeParameters(list, stringBuilder, false);
            descriptorRenderer.renderCapturedTypeParameters(classDescriptor, stringBuilder);
            // Singletons never show a primary constructor.
            if (!classDescriptor.getKind().isSingleton()) {
                if ((Boolean) rendererOptions.primaryConstructorShown.value) {
                    BaseFunctionDescriptor primaryConstructor = classDescriptor.getPrimaryConstructor();
                    if (primaryConstructor != null) {
                        stringBuilder.append(" ");
                        descriptorRenderer.renderAnnotations(stringBuilder, primaryConstructor, null);
                        Visibility visibility = primaryConstructor.getVisibility();
                        descriptorRenderer.renderVisibility(visibility, stringBuilder);
                        stringBuilder.append(descriptorRenderer.keyword("constructor"));
                        List list2 = primaryConstructor.getValueParameters();
                        descriptorRenderer.renderValueParameters((Collection) list2, primaryConstructor.hasSynthesizedParameterNames(), stringBuilder);
                    }
                }
            }
            if (!(Boolean) rendererOptions.hideSupertypes.value && !TypeUtils.isNothing(classDescriptor.getDefaultType())) {
                Collection collection = classDescriptor.getTypeConstructor().getSupertypes();
                // A single supertype that is the root type is not rendered.
                if (!collection.isEmpty() && (collection.size() != 1 || !TypeUtils.isAny((KotlinType) collection.iterator().next()))) {
                    DescriptorRenderer.appendSpace(stringBuilder);
                    stringBuilder.append(": ");
                    ListUtils.joinTo((Iterable) collection, stringBuilder, ", ", null, null, new TypeProjectionRenderer(descriptorRenderer, 1), 60);
                }
            }
            descriptorRenderer.renderWhereClause(stringBuilder, list);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the stream over and clears delegate, so a second call returns null. The caller closes
     * the stream.
     */
    public InputStream takeInputStream() {
        InputStream inputStream = (InputStream) this.delegate;
        this.delegate = null;
        return inputStream;
    }

    @Override
    public Type getType() {
        return (Type) delegate;
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDescriptor fragment, Object object) {
        StringBuilder stringBuilder = (StringBuilder) object;
        DescriptorRenderer descriptorRenderer = (DescriptorRenderer) delegate;
        ClassName className = fragment.fqName;
        stringBuilder.append(descriptorRenderer.keyword("package-fragment"));
        UnsafeName unsafeName = className.unsafeName;
        String string = descriptorRenderer.escape(NameRendering.renderFqName(UnsafeName.pathSegments(unsafeName)));
        if (string.length() > 0) {
            stringBuilder.append(" ");
            stringBuilder.append(string);
        }
        if (descriptorRenderer.options.renderContainingDeclaration()) {
            StringBuilder append = stringBuilder.append(" in ");
            descriptorRenderer.renderName(fragment.getContainingDeclaration(), append, false);
        }
        return Unit.INSTANCE;
    }

    public void reportAudioSinkError(Exception exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        DataSpec dataSpec = ((HostFragment) delegate).eventDispatcher;
        Handler handler = (Handler) dataSpec.handler;
        // The error is always logged. It is dispatched only when a handler is set, and then on
        // that handler's thread.
        if (handler != null) {
            EventDispatchTask eventDispatchTask = new EventDispatchTask(dataSpec, exception, 6);
            handler.post(eventDispatchTask);
        }
    }

    @Override
    public void onTouchCancelled(MotionEvent motionEvent) {
    }

    public void hideView(View view) {
        if (view.getParent() != null) {
            // 8 is View.GONE. A detached view keeps its visibility, but the state is set to 0
            // either way.
            view.setVisibility(8);
        }
        ((ActivityDelegate) delegate).setState(0);
    }

    @Override
    public KeyManager getOptionBundle() {
        throw null;
    }
}
