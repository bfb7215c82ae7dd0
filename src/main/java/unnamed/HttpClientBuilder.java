/*
 * Mutable holder for HTTP client settings, whose defaults are set in the constructor. Redirects,
 * SSL redirects and retry on connection failure are on, the three timeouts are 10000 each, and
 * pingInterval is 60000. It also starts with the default protocols and connection specs and the
 * platform's default SocketFactory. Fields the constructor does not touch, such as dispatcher,
 * cache, sslSocketFactory, trustManager and proxySelector, stay null until assigned. The
 * interceptor lists are final and start empty, so callers add to them rather than replace them.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {

    public AppCoordinator eventListenerFactory;
    public BindingHolder connectionPool;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;

    public DispatcherHolder2 dispatcher;
    public CacheHolder2 cache;
    public WavExtractorsFactory routeDatabase;

    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public ChainCleanerHolder certificateChainCleaner;
    public X509TrustManager trustManager;
    public ConnectionSpecHolder hostnameVerifier;
    public CertificatePinnerHolder certificatePinner;
    public FieldInfo proxyAuthenticator;
    public FieldInfo authenticator;
    public ConnectionPoolHolder connectionPoolHolder;
    public boolean retryOnConnectionFailure;
    public OptionalSetHolder certificateRevocation;
    public ProxySelector proxySelector;
    public boolean proxyAuthenticatorEnabled;
    public FieldInfo proxyAuthenticatorFallback;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int pingInterval;
    public List protocols;
    public List connectionSpecs;
    public boolean followSslRedirects;
    public boolean followRedirects;
    public long minWebSocketMessageToCompress;

    public HttpClientBuilder() {
        this.connectionPool = new BindingHolder(18);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();

        // Ensures TimeZoneDefaults is initialized.
        TimeZone timeZone = TimeZoneDefaults.TIME_ZONE;

        this.routeDatabase = new WavExtractorsFactory(16);
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.authenticator = FieldInfo.AUTHENTICATOR_DEFAULT;
        this.retryOnConnectionFailure = true;
        this.proxyAuthenticatorEnabled = true;
        this.certificatePinner = CertificatePinnerHolder.DEFAULT;
        this.proxyAuthenticator = FieldInfo.PROXY_DEFAULT;
        // The fallback takes the same default instance as authenticator, and assigning
        // authenticator later does not change it.
        this.proxyAuthenticatorFallback = this.authenticator;
        SocketFactory socketFactory = SocketFactory.getDefault();
        // getClass() throws NullPointerException at once if no default factory is returned.
        socketFactory.getClass();
        this.socketFactory = socketFactory;
        this.connectionSpecs = ClientDefaults.DEFAULT_CONNECTION_SPECS;
        this.protocols = ClientDefaults.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = ConnectionSpecHolder.DEFAULT;
        this.certificateRevocation = OptionalSetHolder.DEFAULT;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.pingInterval = 60000;
        // Sets the message size threshold to 1024 bytes.
        this.minWebSocketMessageToCompress = 1024L;
    }
}
