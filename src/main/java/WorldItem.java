import javafx.scene.image.Image;

/**
 * An item's position uses WorldLocation's place names and orientations 1 to 4. While held, that
 * position is kept but ignored, because display and pick up require itemHold to be false.
 */
public class WorldItem {

	// Instance variables
	public String itemPlace;
	public int itemOrientation;
	public boolean itemHold;
	public String itemID;
	public String itemFilename;

	/*
	 * Constructor used to instantiate the items held by
	 * WorldController; an item always starts not held
	 */
	public WorldItem(String place, int orientation, boolean itemHold, String ID, String Filename){
		itemPlace = place;
		itemOrientation = orientation;
		itemID = ID;
		itemHold = false;
		itemFilename = Filename;
	}

	/* Takes in the player location string and player orientation int
	 * and returns the image of the item when a particular location is
	 * reached. If it is not at that location the method instead  
	 * returns null so no image is displayed 
	 */
	public Image checkItemImage(String currentLocation, int currentOrientation) {
		if (currentLocation == itemPlace && currentOrientation == itemOrientation && itemHold != true) {
			return new Image(itemFilename);
		}
		else {
			return null;
		}	
	} 

	/*
	 * Verifies whether the player can pick up the selected item 
	 * . Changes the text display appropriately (if item is held 
	 * or not) and changes the instance variables (itemHold) 
	 * accordingly. Takes player location string and orientation 
	 * int as arguments
	 */
	public String checkPickUp(String place, int orientation) {
		// A held item fails this check, so picking it up a second time gives the "isn't here"
		// message.
		if (itemPlace == place && itemOrientation == orientation && itemHold != true) {
			itemHold = true;
			return "Picked up " + itemID;
		}	
		else  {
			return "That item isn't here...";
		}
	}

	/*
	 * Verifies whether the player can drop the selected item 
	 * (if currently held) at a certain location. Changes the 
	 * text display appropriately. Updates location of item 
	 * instance variable to new view location. Takes in player 
	 * location string and orientation int 
	 */
	public String checkDrop(String place, int orientation){
		if (itemHold == true) {
			// The item moves to the player's current view. Afterwards it shows and can be picked
			// up only at that place and orientation.
			itemPlace = place;
			itemOrientation = orientation;
			itemHold = false;
			return "dropped " + itemID;
		}	
		else {
			return "I'm not holding that item...";
		}
	}

	/*
	 * Displays the current progress of a user i.e. whether they 
	 * are currently holding the specific item being worked with
	 * based on itemID. Called in method currentlyHolding in WorldController
	 */
	public String displayholdingItem() {
		if (itemHold == true) {
			return "holding " + itemID;
		}
		else {
			return "still searching for " + itemID;
		}
	}
}
