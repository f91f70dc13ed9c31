package com.lanvaza.plant.snapper.event;

import com.lanvaza.plant.model.Message;

/**
 * Event carrying a new message: a comment, an invitation or a notification.
 */
public class NewMessageEvent {

  private Message message;

  public NewMessageEvent(Message message) {
    this.message = message;
  }

  public Message getMessage() {
    return message;
  }
}
