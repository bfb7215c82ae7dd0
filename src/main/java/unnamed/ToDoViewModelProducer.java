package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.obvania.buttonmaster.newversion.todolist.ToDoListActivity;
import com.obvania.buttonmaster.newversion.todolist.data.AppDatabase;

import kotlin.jvm.functions.Function0;

/**
 * What the to-do list's view model is made from: kind 0 its factory, 1 the activity's view model
 * store, 2 the activity's creation extras.
 */
public final class ToDoViewModelProducer implements Function0<Object> {
    /**
     * Shared by every producer in the process and guarded by the class lock in getDatabase.
     */
    private static AppDatabase database;
    public final ToDoListActivity activity;
    public final int kind;

    public ToDoViewModelProducer(ToDoListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The to-do database (table todo_list), opened once per process. */
    public static synchronized AppDatabase getDatabase(Context context) {
        // The application context is used so the database does not keep a reference to the
        // activity that first opened it.
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "todo_list.db").build();
        }
        return database;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            // Any kind other than 1 or 2, 0 included, returns a new factory.
            default:
                return new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        SingletonComponent component = SingletonComponent.get(activity);
                        return (T) new TodoViewModel(getDatabase(activity),
                                component.subPremiumStateRepository, component.oneTimePremiumStateRepository);
                    }
                };
        }
    }
}
