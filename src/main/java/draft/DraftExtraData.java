package draft;

/** The extra part of an asset's draft that a stand-in picture (app.ai.callbacks.DefaultImageAsset) starts afresh. */
public class DraftExtraData {
}
