package templateconfig;

/** A template package's config.json, as the JSON parser reads it. */
public class AppConfig {
}
