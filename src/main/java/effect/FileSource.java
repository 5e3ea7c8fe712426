package effect;

import app.effect.script.EffectScriptConfig;

/** An effect package on disk: its folder and the config read from its config.json. */
public class FileSource {
    public String path;
    public final EffectScriptConfig config;

    public FileSource(String path, EffectScriptConfig config) {
        this.path = path;
        this.config = config;
    }
}
