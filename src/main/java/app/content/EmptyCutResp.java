/*
 * Declares an InfoCollector subtype that adds no members of its own.
 */
package app.content;

import app.info.InfoCollector;

public final class EmptyCutResp extends InfoCollector {
}
