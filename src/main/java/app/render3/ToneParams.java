package app.render3;

public final class ToneParams {

    public int mode = 0;
    public int redGain = 2;
    public int greenGain = 2;
    public int colorStandard = 1;
    public int lowBand = 1;
    public int colorTransfer = 3;
    public int highBand = 3;
    public float maxLuminance = 4000.0f;
    public float minLuminance = 1000.0f;
    public float smoothness = 100.0f;

    public ToneParams() {
    }

    /**
     * Copies every field one by one. All of them are primitives, so the copy shares nothing with
     * the original. Any new field must be added here as well.
     */
    public final ToneParams copy() {
        ToneParams copy = new ToneParams();
        copy.mode = this.mode;
        copy.redGain = this.redGain;
        copy.greenGain = this.greenGain;
        copy.colorStandard = this.colorStandard;
        copy.lowBand = this.lowBand;
        copy.colorTransfer = this.colorTransfer;
        copy.highBand = this.highBand;
        copy.maxLuminance = this.maxLuminance;
        copy.minLuminance = this.minLuminance;
        copy.smoothness = this.smoothness;
        return copy;
    }
}
