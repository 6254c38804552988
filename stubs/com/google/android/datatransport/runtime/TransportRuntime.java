// Stand-in for datatransport's TransportRuntime (datatransport is not on the class path; the billing library logs
// through it). Called members only. No logging backend can be reached here: its transports drop every event.
package com.google.android.datatransport.runtime;

import android.content.Context;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

public final class TransportRuntime {
    private static TransportRuntime instance;

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new TransportRuntime();
        }
    }

    public static TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportFactory newFactory(Destination destination) {
        return new TransportFactory() {
            @Override
            public <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding payloadEncoding,
                    Transformer<T, byte[]> payloadTransformer) {
                return event -> { };
            }
        };
    }
}
