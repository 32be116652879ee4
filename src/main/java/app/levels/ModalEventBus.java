package app.levels;

/**
 * Handed to the lobby view model beside its repository; it carries no state of its own.
 */
public final class ModalEventBus {
}
