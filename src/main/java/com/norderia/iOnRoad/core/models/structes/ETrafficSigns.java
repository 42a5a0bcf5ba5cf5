/*
 * Lists the traffic sign kinds the code can name, each tied to a drawable resource id, a shape and
 * a numeric value. Only the SpeedNN and USSpeedNN constants get a non-zero drawable, a Circle or
 * Square shape and a non-zero value. Every other constant, NotRecognized included, uses 0, None
 * and 0. The nested shape enum and three getters expose these fixed per-constant fields.
 */
package com.norderia.iOnRoad.core.models.structes;

import com.norderia.iOnRoad.core.R;

public enum ETrafficSigns {

    /**
     * NotRecognized is declared first, so its ordinal is 0; ordinal() and values() follow
     * declaration order, so inserting or reordering constants shifts the ordinal of every later
     * one.
     */
    NotRecognized(0,TrafficSignShapes.None,0),
    /**
     * European limits: the value is the posted km/h figure itself and the shape is Circle, e.g.
     * Speed50 yields 50.
     */
    Speed10(R.drawable.eu10,TrafficSignShapes.Circle,10),
    Speed20(R.drawable.eu20,TrafficSignShapes.Circle,20),
    Speed30(R.drawable.eu30,TrafficSignShapes.Circle,30),
    Speed40(R.drawable.eu40,TrafficSignShapes.Circle,40),
    Speed50(R.drawable.eu50,TrafficSignShapes.Circle,50),
    Speed60(R.drawable.eu60,TrafficSignShapes.Circle,60),
    Speed70(R.drawable.eu70,TrafficSignShapes.Circle,70),
    Speed80(R.drawable.eu80,TrafficSignShapes.Circle,80),
    Speed90(R.drawable.eu90,TrafficSignShapes.Circle,90),
    Speed100(R.drawable.eu100,TrafficSignShapes.Circle,100),
    Speed110(R.drawable.eu110,TrafficSignShapes.Circle,110),
    Speed120(R.drawable.eu120,TrafficSignShapes.Circle,120),
    Speed130(R.drawable.eu130,TrafficSignShapes.Circle,130),
    /**
     * Non-limit signs carry drawable id 0, shape None and value 0, so in this enum a drawable id
     * of 0 means no image is bound to the sign.
     */
    NoEntry(0,TrafficSignShapes.None,0),
    Roundabout(0,TrafficSignShapes.None,0),

    Stop(0,TrafficSignShapes.None,0),
    Yield(0,TrafficSignShapes.None,0),
    NoHeavyGoods(0,TrafficSignShapes.None,0),
    NoOverTaking(0,TrafficSignShapes.None,0),
    NoTurn(0,TrafficSignShapes.None,0),
    NoUTurn(0,TrafficSignShapes.None,0),
    TurnRight(0,TrafficSignShapes.None,0),
    PassOnSide(0,TrafficSignShapes.None,0),
    UrbanRoad(0,TrafficSignShapes.None,0),
    ClosedRoad(0,TrafficSignShapes.None,0),
    NoParking(0,TrafficSignShapes.None,0),
    PriorityRoad(0,TrafficSignShapes.None,0),
    PedestrianCrossingAhead(0,TrafficSignShapes.None,0),
    EndOfSpeedLimit(0,TrafficSignShapes.None,0),
    GeneralLimit(0,TrafficSignShapes.None,0),
    NoBicycles(0,TrafficSignShapes.None,0),
    ProceedStraight(0,TrafficSignShapes.None,0),
    ConstructionUS(0,TrafficSignShapes.None,0),
    NoParkingUS(0,TrafficSignShapes.None,0),
    RoadworksAhead(0,TrafficSignShapes.None,0),
    SlipperyRoadSurface(0,TrafficSignShapes.None,0),
    RoadNarrows(0,TrafficSignShapes.None,0),
    SteepIncline(0,TrafficSignShapes.None,0),
    OtherDanger(0,TrafficSignShapes.None,0),
    Children(0,TrafficSignShapes.None,0),
    UnevenRoad(0,TrafficSignShapes.None,0),
    DoubleBend(0,TrafficSignShapes.None,0),
    ParkingPlace(0,TrafficSignShapes.None,0),
    TrafficSignalsAhead(0,TrafficSignShapes.None,0),
    PedestrianCrossing(0,TrafficSignShapes.None,0),
    NoDangerousGoods(0,TrafficSignShapes.None,0),
    IntersectionAhead(0,TrafficSignShapes.None,0),
    PedestriansOnly(0,TrafficSignShapes.None,0),
    Bend(0,TrafficSignShapes.None,0),
    HandicapParking(0,TrafficSignShapes.None,0),
    MergeAhead(0,TrafficSignShapes.None,0),
    RoadBump(0,TrafficSignShapes.None,0),

    // US limits are posted in mph; the value holds the km/h equivalent
    USSpeed10(R.drawable.us10,TrafficSignShapes.Square,16),
    /**
     * Each value is the mph figure times exactly 1.6, e.g. 15 mph gives 24 and 85 mph gives 136 (a
     * 1.609 factor would give 136.8). USSpeed75 therefore has value 120, the same as Speed120, so
     * only the shape (Square vs Circle) tells them apart.
     */
    USSpeed15(R.drawable.us15,TrafficSignShapes.Square,24),
    USSpeed20(R.drawable.us20,TrafficSignShapes.Square,32),
    USSpeed25(R.drawable.us25,TrafficSignShapes.Square,40),
    USSpeed30(R.drawable.us30,TrafficSignShapes.Square,48),
    USSpeed35(R.drawable.us35,TrafficSignShapes.Square,56),
    USSpeed40(R.drawable.us40,TrafficSignShapes.Square,64),
    USSpeed45(R.drawable.us45,TrafficSignShapes.Square,72),
    USSpeed50(R.drawable.us50,TrafficSignShapes.Square,80),
    USSpeed55(R.drawable.us55,TrafficSignShapes.Square,88),
    USSpeed60(R.drawable.us60,TrafficSignShapes.Square,96),
    USSpeed65(R.drawable.us65,TrafficSignShapes.Square,104),
    USSpeed70(R.drawable.us70,TrafficSignShapes.Square,112),
    USSpeed75(R.drawable.us75,TrafficSignShapes.Square,120),
    USSpeed80(R.drawable.us80,TrafficSignShapes.Square,128),
    USSpeed85(R.drawable.us85,TrafficSignShapes.Square,136),

    /**
     * Like the European non-limit signs, US warning and regulatory signs other than speed limits
     * get no drawable, shape None and value 0.
     */
    USIntersection(0,TrafficSignShapes.None,0),

    USMerge(0,TrafficSignShapes.None,0),

    USTrafficSignalAhead(0,TrafficSignShapes.None,0),

    USPedestrianBicycleCrossing(0,TrafficSignShapes.None,0),

    Cyclists(0,TrafficSignShapes.None,0),

    USDeerCrossing(0,TrafficSignShapes.None,0),

    USFireStation(0,TrafficSignShapes.None,0),

    JunctionWithMinorRoad(0,TrafficSignShapes.None,0),

    USKeepRight(0,TrafficSignShapes.None,0),

    RoundaboutAhead(0,TrafficSignShapes.None,0),

    TrafficQueuesAhead(0,TrafficSignShapes.None,0),

    LevelCrossingAhead(0,TrafficSignShapes.None,0),

    USTurn(0,TrafficSignShapes.None,0),

    USChevron(0,TrafficSignShapes.None,0),

    USFallingRock(0,TrafficSignShapes.None,0),

    USIceOnBridge(0,TrafficSignShapes.None,0),

    USKeepRightText(0,TrafficSignShapes.None,0),

    USRoadNarrows(0,TrafficSignShapes.None,0),

    USPedestrianCrossing(0,TrafficSignShapes.None,0),

    USSchool(0,TrafficSignShapes.None,0),

    USStayInLane(0,TrafficSignShapes.None,0),

    USSteepGradeHill(0,TrafficSignShapes.None,0),

    USNoTurnOnRed(0,TrafficSignShapes.None,0),

    USOneWay(0,TrafficSignShapes.None,0),

    USRestaurant(0,TrafficSignShapes.None,0),

    USTurnRightOnly(0,TrafficSignShapes.None,0),

    USTrucksBussesRightOnly(0,TrafficSignShapes.None,0),

    USKeepRightArrowText(0,TrafficSignShapes.None,0),

    USNoParkingText(0,TrafficSignShapes.None,0),

    USWeightLimit(0,TrafficSignShapes.None,0),

    USBicycles(0,TrafficSignShapes.None,0),

    USWindingRoad(0,TrafficSignShapes.None,0),

    USLaneEnds(0,TrafficSignShapes.None,0),

    USMustTurnRight(0,TrafficSignShapes.None,0),

    USLeftOnGreen(0,TrafficSignShapes.None,0),

    USFourLineText(0,TrafficSignShapes.None,0),

    USShareTheRoad(0,TrafficSignShapes.None,0),

    USTruckWeightLimit(0,TrafficSignShapes.None,0),

    BusStopGermany(0,TrafficSignShapes.None,0),

    DangerousCrosswinds(0,TrafficSignShapes.None,0),

    EndOfMotorway(0,TrafficSignShapes.None,0),

    IceAhead(0,TrafficSignShapes.None,0),

    USSlipperyWhenWet(0,TrafficSignShapes.None,0),

    BRSpeedBump(0,TrafficSignShapes.None,0),

    TwoWayTraffic(0,TrafficSignShapes.None,0),

    WildAnimals(0,TrafficSignShapes.None,0),

    ProceedStraightAndRight(0,TrafficSignShapes.None,0),

    ProceedStraightAndLeft(0,TrafficSignShapes.None,0),

    BendRight(0,TrafficSignShapes.None,0),

    BendLeft(0,TrafficSignShapes.None,0),

    NoMotorVehicle(0,TrafficSignShapes.None,0),

    NoRightTurn(0,TrafficSignShapes.None,0),

    NoLeftTurn(0,TrafficSignShapes.None,0),

    TurnLeft(0,TrafficSignShapes.None,0),

    StartOfMotorWay(0,TrafficSignShapes.None,0),

    SpeedCheckingAhead(0,TrafficSignShapes.None,0),

    GiveWayToOncomingVehicles(0,TrafficSignShapes.None,0),

    SpeedCameraAhead(0,TrafficSignShapes.None,0),

    /**
     * The semicolon ends the constant list; Java requires all enum constants before the nested
     * type, fields and constructor that follow.
     */
    USTurnLeftOnly(0,TrafficSignShapes.None,0);


    /**
     * Shape groups the signs: None for every constant without a limit image, Circle for European
     * km/h limits and Square for US mph limits.
     */
    public enum TrafficSignShapes {
        None,
        Circle,
        Square
    }

    /**
     * The three fields are set only by the constructor and no method shown writes them afterwards,
     * so each constant keeps its declared values.
     */
    private TrafficSignShapes m_Shape;
    private int m_DrawableId;
    private int m_Value;

    /**
     * An enum constructor is implicitly private and runs once per constant when the class
     * initialises; note its argument order is drawable, shape, value, unlike the field order.
     */
    ETrafficSigns(int drawableId, TrafficSignShapes shape, int value){
        m_Shape = shape;
        m_DrawableId = drawableId;
        m_Value = value;
    }

    public TrafficSignShapes GetShape(){
        return m_Shape;
    }

    /**
     * Returns the R.drawable id given in the constant list, or 0 for constants that have no image.
     */
    public int GetDrawableId(){
        return m_DrawableId;
    }

    /**
     * Returns the km/h limit for speed signs, including converted US ones, and 0 for all others;
     * e.g. USSpeed65 returns 104.
     */
    public int GetValue(){
        return m_Value;
    }
}
