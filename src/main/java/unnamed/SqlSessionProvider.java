/*
 * Gives callers a database connection by wrapping the helper's writable database in a session and
 * a transaction wrapper, then passing it with the continuation to the caller's block.
 */
package unnamed;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SqlSessionProvider implements ConnectionProvider {
   public final DatabaseHolder source;

   public SqlSessionProvider(DatabaseHolder source) {
      this.source = source;
   }

   public final void close() throws IOException {
      ((SqliteHelper)this.source.helper).close();
   }

   public final Object useConnection(boolean readOnly, Function2 block, Continuation continuation) {
      SqliteHelper helper = (SqliteHelper)this.source.helper;
      helper.getClass();
      // The block's return, which may be a suspension marker, is returned unchanged.
      return block.invoke(new TransactionWrapper(new DatabaseSession(helper.getWritableDatabase())), continuation);
   }
}
