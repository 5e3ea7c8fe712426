package app.nodes;

/** The ordered shader nodes a processor chains. */
public final class NodeChain {
    public Object nodes;
}
