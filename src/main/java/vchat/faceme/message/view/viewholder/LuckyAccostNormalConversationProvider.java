package vchat.faceme.message.view.viewholder;

/**
 * A conversation of the lucky-accost list, drawn like a plain row.
 */
public class LuckyAccostNormalConversationProvider extends NormalConversationProvider {
}
