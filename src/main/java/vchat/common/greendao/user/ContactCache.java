/*
 * Holds one phone contact: its telephone, the nickname given to it, and a syncFromServer flag,
 * with plain accessors.
 */
package vchat.common.greendao.user;

/** A row of the ContactCacheDao table, fields in the DAO's column order. */
public class ContactCache {
    private String telephone;
    private boolean syncFromServer;
    private String contactNickname;

    public ContactCache() {
    }

    /**
     * Both strings share a type, so swapping telephone and contactNickname still compiles but puts
     * each value in the other's column.
     */
    public ContactCache(String telephone, boolean syncFromServer, String contactNickname) {
        this.telephone = telephone;
        this.syncFromServer = syncFromServer;
        this.contactNickname = contactNickname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean getSyncFromServer() {
        return syncFromServer;
    }

    public void setSyncFromServer(boolean syncFromServer) {
        this.syncFromServer = syncFromServer;
    }

    public String getContactNickname() {
        return contactNickname;
    }

    public void setContactNickname(String contactNickname) {
        this.contactNickname = contactNickname;
    }
}
