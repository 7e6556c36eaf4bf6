package app.device

/** ControlType under the name TiltLoop.kt reads. */
typealias ControlMode = ControlType

/** ControlType under the name SettingsSaver.kt reads. */
typealias Control = ControlType
