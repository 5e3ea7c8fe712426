package guard;

/** Guard object the renderers hold and touch before size checks. */
public final class ActionGuard {
}
