package n2;

// Used by ConnectivityStreamHandler, MainThreadTask, NetworkCallbackImpl.
public class d_2 {
}
