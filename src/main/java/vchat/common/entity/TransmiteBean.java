/*
 * Mutable holder that pairs a DisplayMessage with a UserBase contact and is filled through
 * setters. Nothing is set at construction, so each getter returns null until its setter runs.
 */
package vchat.common.entity;

import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.DisplayMessage;

public class TransmiteBean {
    DisplayMessage displayMessage;
    public UserBase contactBean;

    public UserBase getContactBean() {
        return contactBean;
    }

    public DisplayMessage getDisplayMessage() {
        return displayMessage;
    }

    public void setContactBean(UserBase contactBean) {
        this.contactBean = contactBean;
    }



    public void setDisplayMessage(DisplayMessage displayMessage) {
        this.displayMessage = displayMessage;
    }
}
