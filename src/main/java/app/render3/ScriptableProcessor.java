/*
 * Builds a chain of shader function nodes from the colour description in a ToneParams and compiles
 * it into one fragment shader. Every chain starts with PqForwardSnippet(1), a passthrough and an
 * input sampler. Conversion blocks follow, chosen by colorStandard, colorTransfer, lowBand and
 * highBand, and the chain ends with CommonOutputFunction. EffectParams then concatenates each
 * node's setup, header and apply source into a single shader, which becomes a ScriptableProgram. A
 * GpuBufferHolder is added only for the SDR-to-HDR case.
 */
package app.render3;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import logutil.LogUtil;
import app.nodes.NodeChain;
import app.util3.Logger2;

public final class ScriptableProcessor extends GlRenderer {
    public final ToneParams config;
    public int lastInputType = 0;
    public int lastWidth = -1;
    public int lastHeight = -1;
    public int outputTextureId = 0;
    public int outputWidth = 0;
    public int outputHeight = 0;
    public final NodeChain nodeChain;
    public GpuBufferHolder extraNode;
    public final EffectParams shaderBuilder;
    public ScriptableProgram shader;

    public ScriptableProcessor(ToneParams config) {
        Logger2.info(" new CPProcessor: " + this);
        this.nodeChain = new NodeChain();
        this.shaderBuilder = new EffectParams();
        boolean matches;
        if (config != null) {
            List linkedList = new LinkedList();
            linkedList.add(new PqForwardSnippet(1));
            linkedList.add(new PassthroughDataFunction());
            // mode 1 samples an external OES texture, and any other mode samples an ordinary
            // texture.
            linkedList.add(config.mode == 1 ? new OesTextureShader() : new SampleTextureFilter());
            // matches is true only for colorStandard == 6 with colorTransfer != 3.
            if (config.colorStandard != 6 || config.colorTransfer == 3) {
                matches = false;
            } else {
                matches = true;
            }
            // For example, colorStandard 6, colorTransfer 7, lowBand 1 and highBand 3 give:
            // PqForwardSnippet(1), passthrough, sampler, HlgToLinearShader,
            // RgbLuminanceScale(1000, 10000), HdrToneMapShaderProgram, ColorSpaceShaderProgram(1),
            // GammaInverseFunction, CommonOutputFunction.
            if (matches && config.lowBand == 1 && config.highBand == 3) {
                if (config.colorTransfer == 7) {
                    linkedList.add(new HlgToLinearShader());
                    linkedList.add(new RgbLuminanceScale(1000.0f, 10000.0f));
                }
                if (config.colorTransfer == 6) {
                    linkedList.add(new PqForwardSnippet(0));
                }
                if (config.colorTransfer == 100) {
                    linkedList.add(new GammaFunction());
                    linkedList.add(new RgbLuminanceScale(1000.0f, 10000.0f));
                }
                linkedList.add(new HdrToneMapShaderProgram());
                if (config.colorStandard == 6 && config.lowBand == 1) {
                    linkedList.add(new ColorSpaceShaderProgram(1));
                }
                linkedList.add(new GammaInverseFunction());
            }
            if (config.colorStandard == 6 && config.colorTransfer != 3) {
                matches = true;
            } else {
                matches = false;
            }
            // lowBand 6 with highBand 100: transfer 7 only linearises, while transfer 6 decodes
            // PQ, scales 10000 down to 1000 and clamps. Both end with the inverse gamma.
            if (matches && config.highBand == 100 && config.lowBand == 6) {
                if (config.colorTransfer == 7) {
                    linkedList.add(new HlgToLinearShader());
                }
                if (config.colorTransfer == 6) {
                    linkedList.add(new PqForwardSnippet(0));
                    linkedList.add(new RgbLuminanceScale(10000.0f, 1000.0f));
                    linkedList.add(new RgbClampFilter());
                }
                linkedList.add(new GammaInverseFunction());
            }
            // Transfer 100 with standard, lowBand and highBand all 6 is re-encoded to PQ after a
            // 1000-to-10000 scale.
            if (config.colorTransfer == 100 && config.colorStandard == 6 && config.lowBand == 6 && config.highBand == 6) {
                linkedList.add(new GammaFunction());
                linkedList.add(new RgbLuminanceScale(1000.0f, 10000.0f));
                linkedList.add(new PqInverseFunction());
            }
            if (config.lowBand == 6 && config.highBand != 3) {
                matches = true;
            } else {
                matches = false;
            }
            // matches means lowBand == 6 with highBand != 3. colorStandard 1, 4 or 2 picks the colour
            // conversion; any other value adds none, but the surrounding nodes still go in.
            if (matches && config.colorTransfer == 3) {
                ShaderFunction conversion;
                linkedList.add(new Sdr2HdrFunction());
                if (config.colorStandard == 1) {
                    conversion = new Bt709ToBt2020Shader();
                    linkedList.add(conversion);
                } else if (config.colorStandard == 4) {
                    conversion = new Bt601ToBt2020Shader();
                    linkedList.add(conversion);
                } else if (config.colorStandard == 2) {
                    conversion = new Bt601PalToBt2020Snippet();
                    linkedList.add(conversion);
                }
                linkedList.add(new GammaInverseFunction());
            }
            // SDR with both bands 1 and 3 and a standard other than 1: any
            // colour-standard-specific step goes between the two ColorSpace nodes.
            if (config.colorTransfer == 3 && config.highBand == 3 && config.colorStandard != 1 && config.lowBand == 1) {
                linkedList.add(new ColorSpaceShaderProgram(0));
                if (config.colorStandard == 2) {
                    linkedList.add(new Bt601ToBt709Filter());
                }
                if (config.colorStandard == 4) {
                    linkedList.add(new ColorSpaceConvertFunction(1));
                }
                if (config.colorStandard == 6) {
                    linkedList.add(new ColorSpaceShaderProgram(1));
                }
                linkedList.add(new ColorSpaceConvertFunction(0));
            }
            // Every config-built chain ends with the common output node.
            linkedList.add(new CommonOutputFunction());
            this.nodeChain.nodes = linkedList;
            String str = new String();
            for (ShaderFunction shaderFunction : (List<ShaderFunction>) linkedList) {
                StringBuilder builder = LogUtil.newBuilder(str);
                builder.append(shaderFunction.getFunctionName());
                str = builder.toString();
            }
            config.copy();
        }
        // The four strings are reset to empty before the chain is read, so nothing from an earlier
        // build carries over.
        EffectParams effectParams = this.shaderBuilder;
        List nodes = (List) this.nodeChain.nodes;
        effectParams.getClass();
        effectParams.sourcePath = new String();
        effectParams.targetPath = new String();
        effectParams.cacheKey = new String();
        effectParams.tag = new String();
        if (nodes == null) {
            Logger2.error("Invalid nodes!");
        } else {
            HashSet hashSet = new HashSet();
            for (ShaderFunction node : (List<ShaderFunction>) nodes) {
                // Shared parts of each node type are added only once.
                if (hashSet.add(node.getFunctionName())) {
                    String header = node.getSetupSource();
                    effectParams.sourcePath = LogUtil.concat(new StringBuilder(), effectParams.sourcePath, header);
                    String functions = node.getHeaderSource();
                    effectParams.targetPath = LogUtil.concat(new StringBuilder(), effectParams.targetPath, functions);
                    HashMap<String, com.huawei.hms.videoeditor.sdk.effect.scriptable.d.a_2> parameters = node.getFunctions();
                    effectParams.scriptEffects.putAll(parameters);
                }
                // Apply code is added for every node in chain order, so a repeated type
                // contributes its setup and header once but its apply code each time.
                String mainCode = node.getApplySource();
                effectParams.cacheKey = LogUtil.concat(new StringBuilder(), effectParams.cacheKey, mainCode);
            }
            // The final source is all the setup code, then all the headers, then a main whose body
            // is the apply code in order.
            effectParams.tag = effectParams.sourcePath + effectParams.targetPath + String.format(Locale.US, "void main(void) {\n%s}\n", new Object[]{effectParams.cacheKey});
        }
        this.shaderBuilder.getClass();
        EffectParams params = this.shaderBuilder;
        // The program is compiled from the assembled source together with the merged function map
        // from every distinct node type.
        this.shader = new ScriptableProgram(params.tag, params.scriptEffects);
        this.config = config.copy();
        if (this.extraNode != null) {
            return;
        }
        if (config.lowBand == 6 && config.highBand != 3) {
            matches = true;
        } else {
            matches = false;
        }
        // Same condition as the Sdr2HdrFunction block: lowBand 6, highBand not 3 and colorTransfer
        // 3.
        if (matches && config.colorTransfer == 3) {
            this.extraNode = new GpuBufferHolder();
        }
    }
}
