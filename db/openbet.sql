-- The OpenBet statistics database: past games, their results and their odds.
-- Run as the MariaDB root user: mariadb < db/openbet.sql (it can be run again).
CREATE DATABASE IF NOT EXISTS openbetDB CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
GRANT ALL PRIVILEGES ON openbetDB.* TO 'DB_USER'@'localhost';
USE openbetDB;

CREATE TABLE IF NOT EXISTS Game (
	team1 VARCHAR(100) NOT NULL,
	team2 VARCHAR(100) NOT NULL,
	date DATE NOT NULL,
	competitionCode VARCHAR(20) NOT NULL,
	PRIMARY KEY (team1, date)
);

CREATE TABLE IF NOT EXISTS GameResult (
	team1 VARCHAR(100) NOT NULL,
	date DATE NOT NULL,
	goalsTeam1 INT NOT NULL,
	goalsTeam2 INT NOT NULL,
	finalResult ENUM('1', 'X', '2') NOT NULL,
	PRIMARY KEY (team1, date)
);

CREATE TABLE IF NOT EXISTS GameOdds (
	team1 VARCHAR(100) NOT NULL,
	date DATE NOT NULL,
	betCompany VARCHAR(50) NOT NULL,
	oddsTeam1 DECIMAL(6,2) NOT NULL,
	oddsDraw DECIMAL(6,2) NOT NULL,
	oddsTeam2 DECIMAL(6,2) NOT NULL,
	PRIMARY KEY (team1, date, betCompany)
);
