/*
 * Sends log data as encoded bytes through a transport runtime. The constructor initializes the
 * runtime with the context, makes a factory with the default encoding config and keeps a provider
 * for the transport. send clears the experiment and compliance flags on the callback's builder,
 * wraps the call context for encoding and serializes it with the encoders that SwitchableHandler
 * registers. It then hands the resulting bytes to the transport at very low priority.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEventTransport implements LogSender {
    public final TransportContext transportContext;
    public final Provider3 transportProvider;

    /**
     * TransportRuntime.initialize runs before getInstance so that the instance exists when the
     * factory is requested.
     */
    public LogEventTransport(Context context, TransportContext transportContext) {
        this.transportContext = transportContext;
        EncodingConfig phenotypeConfig = EncodingConfig.DEFAULT;
        TransportRuntime.initialize(context);
        TransportFactory transportFactory = TransportRuntime.getInstance().newFactory(phenotypeConfig);
        if (EncodingConfig.SUPPORTED_NAMES.contains(new TransportName("json"))) {
            new Provider3(new TransportProvider(transportFactory, 0));
        }
        // send reads only this provider, which is the one built with variant 1.
        this.transportProvider = new Provider3(new TransportProvider(transportFactory, 1));
    }

    @Override
    public final void send(FormCallback formCallback) {
        Transport transport = (Transport) this.transportProvider.get();
        SwitchableHandler transformToLogEventDropped = SwitchableHandler.variant14;
        CallContext callContext = (CallContext) formCallback.callContext;
        ((LogEventBuilder) formCallback.builder).experimentEnabled = false;
        LogEventBuilder builder = (LogEventBuilder) formCallback.builder;
        builder.complianceEnabled = Boolean.FALSE;
        callContext.primary = new ComplianceDataHolder(builder);
        byte[] bytes;
        try {
            StrategyUtils.ensureSharedInstance();
            ServiceHolder2 logRequest = new ServiceHolder2(callContext);
            // registerTypeAdapters fills this holder's three slots: a type-to-encoder map, a
            // value-encoder map and a fallback encoder. Those are copied out before the writer is
            // built.
            CallContext config = new CallContext(25);
            transformToLogEventDropped.registerTypeAdapters(config);
            HashMap encoders = new HashMap<>((HashMap) config.primary);
            HashMap valueEncoders = new HashMap<>((HashMap) config.secondary);
            MapEntryEncoder fallbackEncoder = (MapEntryEncoder) config.tertiary;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                ObjectEncoderContext2 jsonWriter = new ObjectEncoderContext2(stream, encoders, valueEncoders, fallbackEncoder);
                // The encoder is looked up by the exact class ServiceHolder2. With no entry, an
                // EncodingException is thrown before anything is written.
                ValueEncoder encoder = (ExtendedCallback) encoders.get(ServiceHolder2.class);
                if (encoder == null) {
                    throw new EncodingException("No encoder for ".concat(String.valueOf(ServiceHolder2.class)));
                }
                encoder.encode(logRequest, jsonWriter);
            } catch (IOException e) {
                // Write failures are ignored; whatever reached the stream is sent.
            }
            bytes = stream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            // A UTF-8 conversion failure is rethrown unchecked, and the cause is kept.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
        ((TransportImpl) transport).send(new EncodedEvent(bytes, LogPriority.VERY_LOW, null), new CompletionDelay(3));
    }
}
