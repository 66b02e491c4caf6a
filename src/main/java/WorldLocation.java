import java.util.HashMap;

import javafx.event.ActionEvent;

/**
 * Orientation runs 1 to 4 clockwise: North, East, South, West. View file names are place +
 * orientation + ".jpg".
 */
public class WorldLocation {

	// Instance Variables reflect current user position 
	public int orientation;
	public String place;
    private HashMap<String, String> placeToPlaceMap;
    private HashMap<Integer, String> orientationNames;
	
	public WorldLocation(String currentPlace, int currentOrientation){
		place = currentPlace;
		orientation = currentOrientation;

		placeToPlaceMap = new HashMap<String, String>();
		
		/*
		 * Each key in hash map is a place name followed by an orientation. Each value 
		 * in hash map is the place which will be the user location, in the direction
		 * the user is looking, when they go forward.
		 */
		placeToPlaceMap.put("charlesStreet3", "georgeSquareNE");
		
		// A place and orientation with no entry is a dead end. checkNextLocation then returns null
		// and the forward button is disabled.
		placeToPlaceMap.put("georgeSquareNE1", "charlesStreet");
		placeToPlaceMap.put("georgeSquareNE3", "georgeSquareE");
		placeToPlaceMap.put("georgeSquareNE4", "georgeSquareN");
		
		placeToPlaceMap.put("georgeSquareN2", "georgeSquareNE");
		placeToPlaceMap.put("georgeSquareN4", "georgeSquareNW");
		
		placeToPlaceMap.put("georgeSquareNW2", "georgeSquareN");
		placeToPlaceMap.put("georgeSquareNW3", "georgeSquareW");
		placeToPlaceMap.put("georgeSquareNW4", "meadowWalk");

		placeToPlaceMap.put("meadowWalk2","georgeSquareNW");
		
		placeToPlaceMap.put("georgeSquareW1", "georgeSquareNW");
		placeToPlaceMap.put("georgeSquareW3", "georgeSquareSW");

		placeToPlaceMap.put("georgeSquareSW1", "georgeSquareW");
		placeToPlaceMap.put("georgeSquareSW2", "georgeSquareS");
		
		placeToPlaceMap.put("georgeSquareS2", "georgeSquareSE");
		placeToPlaceMap.put("georgeSquareS3", "library");
		placeToPlaceMap.put("library1", "georgeSquareS");
		placeToPlaceMap.put("georgeSquareS4", "georgeSquareSW");

		placeToPlaceMap.put("georgeSquareSE4", "georgeSquareS");
		placeToPlaceMap.put("georgeSquareSE1", "georgeSquareE");

		placeToPlaceMap.put("georgeSquareE3", "georgeSquareSE");
		placeToPlaceMap.put("georgeSquareE1", "georgeSquareNE");

		orientationNames = new HashMap<Integer, String>();
	    orientationNames.put(1, "North");
	    orientationNames.put(2, "East");
	    orientationNames.put(3, "South");
	    orientationNames.put(4, "West");
	}

	/*
	 * Returns the following location from the current place and orientation,
	 * or null if there is none; used in enableGoForward in WorldController.
	 */
	public String checkNextLocation() {		
		// String + int concatenation builds the key, e.g. "georgeSquareS" + 3 = "georgeSquareS3" →
		// "library".
		return placeToPlaceMap.get(place + orientation);
	}  
	
	/*
	 * Updates the location (instance variable place in WorldLocation) to
	 * the place ahead, looked up in the hash map by the current place and
	 * orientation, and returns the file name of the new view. Have to declare
	 * ActionEvent to allow link to handler in WorldController
	 */
    public String goForward(ActionEvent event) {
    	
    	// Reached only while checkNextLocation() is non-null, which enableGoForward ensures; a
    	// missing key would set place to null.
    	place = placeToPlaceMap.get(place + orientation);
		return place + orientation + ".jpg";
    }
      
	/*
	 * Turns the orientation by one in the anticlockwise direction and
	 * returns the file name of the view for the new orientation.
	 */
	public String turnLeft(ActionEvent event) {
		orientation --;	
		// Wraps North (1) round to West (4).
		if (orientation == 0) {
			orientation = 4;
		}		
		return place + orientation + ".jpg";	
    }

	/*
	 * Updates the user view orientation by turning it by one which
	 * will cause the Image to be one view in the clockwise direction
	 */
    public String turnRight(ActionEvent event){   	
		// 4 % 4 + 1 = 1, so West wraps to North; 2 % 4 + 1 = 3.
		orientation =  orientation % 4+1; 		     
		return place + orientation + ".jpg";	
    }  

    /*
     * Converts integer value of current orientation into the
     * relevant orientation String
     */
    public String orientationToWord() {   	
		// Returns null for any orientation outside 1 to 4.
		return orientationNames.get(orientation);
    }

}
