package menu

/**
 * One entry of the editor's edit menu; a disabled entry ignores taps (SwitchClickListener).
 */
class EditMenuItem(val enabled: Boolean)
