package app.body;

/**
 * The body an upload task hands the file manager (UploadTask.l()).
 */
public abstract class RequestBodyAdapter {
}
