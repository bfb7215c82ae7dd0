/*
 * Holds the init config, application and data source, fixed at construction, plus a mutable
 * listener that stays null until assigned.
 */
package unnamed;

import android.app.Application;

public final class AppServices {
    public Listener listener;
    public final InitConfig config;
    public final Application application;
    public final DataSource dataSource;

    public AppServices(InitConfig config, Application application, DataSource dataSource) {
        this.config = config;
        this.application = application;
        this.dataSource = dataSource;
    }
}
