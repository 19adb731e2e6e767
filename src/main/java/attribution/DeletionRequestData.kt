package attribution

/**
 * A request to delete measurement data, as deleteMeasurementData takes it.
 */
class DeletionRequestData
