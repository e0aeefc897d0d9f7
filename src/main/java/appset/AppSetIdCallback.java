package appset;

/**
 * The app set ID callback that the service calls; AppSetCallbackWrapper is the one that completes a task.
 */
public abstract class AppSetIdCallback extends AppSetIdCallbackStub {
}
