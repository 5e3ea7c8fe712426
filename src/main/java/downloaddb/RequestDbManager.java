package downloaddb;

import dbcore.DatabaseHolder;

/**
 * A file manager's download database: the download_request table of the database holder holds.
 */
public final class RequestDbManager {
    public DatabaseHolder holder;
}
