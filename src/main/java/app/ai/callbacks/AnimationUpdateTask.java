/*
 * A runnable that does one of two jobs, chosen by the constructor that built it. Kind 0 releases
 * an old EffectRenderer and a TextEffect. Any other kind swaps the animation data on a TextEffect
 * and reloads its script. The payload field holds either the renderer or the update object
 * depending on kind, so the cast in run only works if it matches the constructor used.
 */
package app.ai.callbacks;

import org.luaj.vm2.LuaValue;

import effect.EffectRenderer;
import effect.TextEffect;
import script.AnimationInfo;
import script.ScriptParams;

public final class AnimationUpdateTask implements Runnable {
    /**
     * The renderer constructor sets 0 and the update constructor sets 1; run treats every value
     * other than 0 as an update.
     */
    public final int kind;
    public final TextEffect owner;
    public final Object payload;

    public AnimationUpdateTask(TextEffect effect, com.huawei.hms.videoeditor.sdk.bean.b_2 update) {
        this.kind = 1;
        this.owner = effect;
        this.payload = update;
    }

    public AnimationUpdateTask(EffectRenderer oldRenderer, TextEffect newCell) {
        this.kind = 0;
        this.payload = oldRenderer;
        this.owner = newCell;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            {
                EffectRenderer renderer = (EffectRenderer) payload;
                TextEffect newCell = owner;
                // Each release is guarded separately, so either object may be null without
                // skipping the other.
                if (renderer != null) {
                    renderer.release();
                }
                if (newCell != null) {
                    newCell.release();
                    break;
                }
                break;
            }
            default:
                TextEffect owner = this.owner;
                com.huawei.hms.videoeditor.sdk.bean.b_2 update = (com.huawei.hms.videoeditor.sdk.bean.b_2) payload;
                // When an animation is being replaced, the script's textAnimation global is first
                // set to NIL, so the script no longer sees the old value.
                if (owner.animation != null) {
                    owner.script.globals.set("textAnimation", LuaValue.NIL);
                    AnimationInfo oldConfig = (AnimationInfo) owner.animation.e;
                    String oldPath = oldConfig.path;
                }
                owner.animation = update;
                // A null update leaves animation null and loads no script.
                if (update != null) {
                    AnimationInfo newConfig = (AnimationInfo) update.e;
                    Long duration = update.a;
                    ScriptParams params = owner.script.params;
                    params.put("AnimationDuration", duration);
                    params.put("loopDuration", update.b);
                    // The path stays empty unless the new config has both a path and a name; in
                    // that case it is built by passing path plus "/" plus name to k_2.m.
                    String path = "";
                    if (newConfig.path != null && newConfig.name != null) {
                        path = com.huawei.hms.videoeditor.sdk.util.k_2.m(newConfig.path + "/" + newConfig.name);
                    }
                    owner.script.loadScript(path);
                }
                break;
        }
    }
}
