package resources;

/**
 * A menu entry read from the editor's menu resources (ResourceLoader).
 */
public final class ResourceItem {
}
