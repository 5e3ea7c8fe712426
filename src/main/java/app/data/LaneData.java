package app.data;

/**
 * An effect's draft as a lane-wide effect keeps it.
 */
public class LaneData extends EffectData {
}
