/*
 * Receives a named JSONObject, returns a boolean, and supplies an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonCallback {
	boolean handle(String name, JSONObject data);

	Executor getExecutor();
}
