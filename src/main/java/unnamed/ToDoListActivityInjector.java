package unnamed;

/**
 * Entry point through which ToDoListActivity gets its dependencies from its activity component.
 */
public interface ToDoListActivityInjector {
}
