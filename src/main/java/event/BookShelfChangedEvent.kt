package event

/**
 * Posted when a book was added to the shelf, so shelf lists reload.
 */
class BookShelfChangedEvent
