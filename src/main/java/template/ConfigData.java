package template;

/** What a template package's config gives its user; AppUtils.loadConfig hands out an empty one. */
public class ConfigData {
}
