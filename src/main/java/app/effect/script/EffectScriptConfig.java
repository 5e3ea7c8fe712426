package app.effect.script;

/**
 * The config.json of a scriptable effect package, as fastjson reads it.
 */
public class EffectScriptConfig {
    public int version;
    public String effectName;
    public String effectType;
}
